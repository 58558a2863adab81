/*
 * Subclasses call setDialogSize, configureButtons and layoutDialog while building. The preferred
 * size is 0 by 0 until setDialogSize runs, because getPrefWidth and getPrefHeight return only the
 * stored values.
 */
package com.beldator.framework.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.beldator.framework.resources.text.Texts;

/**
 * Dialog of a fixed size with no title; its buttons close it.
 */
public abstract class BaseDialog extends Dialog {

    private float dialogWidth;
    private float dialogHeight;

    public BaseDialog(Skin skin, int padding) {
        this(skin, "default", padding);
    }

    public BaseDialog(Skin skin, String styleName, int padding) {
        super("", skin, styleName);
        pad(padding);
    }

    protected void setDialogSize(float width, float height) {
        dialogWidth = width;
        dialogHeight = height;
    }

    protected void configureButtons(float width, float height, float spacing) {
        // Table defaults apply only to cells added afterwards, so this must come before the
        // buttons are added.
        getButtonTable().defaults().size(width, height).space(spacing);
    }

    protected void layoutDialog() {
        setMovable(false);
        getContentTable().pad(10);
        getButtonTable().pad(10);
    }

    protected String translate(String key) {
        // Texts.bundle must be set before any dialog translates a key.
        return Texts.bundle.format(key);
    }

    @Override
    public float getPrefWidth() {
        return dialogWidth;
    }

    @Override
    public float getPrefHeight() {
        return dialogHeight;
    }
}
