/*
 * The static fields are shared setup: skin and the defaults must be set before builders are made
 * or built. A builder only records settings and build reads them once; settings for the other kind
 * of widget are ignored, such as wrap on a button or icon on a label.
 */
package com.beldator.framework.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.beldator.framework.command.CommandListener;
import com.beldator.framework.commands.Command;
import com.beldator.framework.resources.skin.SkinKey;
import com.beldator.framework.ui.style.StyleKey;

/**
 * Builds labels, buttons and images from the skin: the static methods start a builder, the others
 * set it up, build makes the widget.
 */
public class UiFactory<T extends Actor> {

    public static Skin skin;
    public static float defaultPadding;
    public static float defaultSize;
    public static float defaultSpacing;
    public static String defaultStyleName;

    private final boolean isButton;
    private final String text;
    /**
     * These initialisers copy the static defaults when the builder is created, so changing a
     * static later affects only new builders; defaultPadding and skin are read when used instead.
     */
    private String styleName = defaultStyleName;
    private Label label;
    private Drawable icon;
    private float iconSize = defaultSize;
    private float spacing = defaultSpacing;
    private Command command;
    private Color color;
    private boolean wrap;

    private UiFactory(boolean isButton, String text) {
        this.isButton = isButton;
        this.text = text;
    }

    public static UiFactory<Label> label(String text) {
        return new UiFactory<>(false, text);
    }

    public static UiFactory<Label> label(String text, StyleKey style) {
        return label(text).style(style);
    }

    public static UiFactory<Button> button() {
        return new UiFactory<>(true, null);
    }

    public static UiFactory<Button> textButton(String text) {
        return new UiFactory<>(true, text);
    }

    public static Image image(SkinKey region) {
        // The region's name must be a String, or the cast fails.
        return new Image(skin.getDrawable((String) region.getName()));
    }

    public UiFactory<T> style(StyleKey style) {
        // The key's value is cast, so keys passed here must hold a style name String, and those
        // passed to color must hold a Color.
        styleName = (String) style.getValue();
        return this;
    }

    public UiFactory<T> label(Label label) {
        this.label = label;
        return this;
    }

    public UiFactory<T> icon(SkinKey region, float size) {
        icon = skin.getDrawable((String) region.getName());
        iconSize = size;
        return this;
    }

    public UiFactory<T> action(Command command) {
        this.command = command;
        return this;
    }

    public UiFactory<T> color(StyleKey color) {
        this.color = (Color) color.getValue();
        return this;
    }

    /**
     * Sets the space between a button's icon and its label.
     */
    public UiFactory<T> layout(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public UiFactory<T> wrap() {
        wrap = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public T build() {
        Actor actor;
        if (isButton) {
            // Without text a plain Button is made; styleName must name a style of the matching
            // button class in the skin.
            Button button = text != null ? new TextButton(text, skin, styleName) : new Button(skin, styleName);
            button.pad(defaultPadding);
            if (icon != null) {
                // Cells are appended after what the button already holds, so a TextButton's own
                // text comes first, then the icon at iconSize, then the extra label set off by
                // spacing.
                button.add(new Image(icon)).size(iconSize);
            }
            if (label != null) {
                button.add(label).spaceLeft(spacing);
            }
            if (command != null) {
                button.addListener(new CommandListener(command));
            }
            actor = button;
        } else {
            Label newLabel = new Label(text, skin, styleName);
            newLabel.setWrap(wrap);
            actor = newLabel;
        }
        // The colour tints a button or a label alike.
        if (color != null) {
            actor.setColor(color);
        }
        // Unchecked: T is fixed by the static method that made the builder, label giving Label and
        // button or textButton giving Button, and build makes exactly those kinds.
        return (T) actor;
    }
}
