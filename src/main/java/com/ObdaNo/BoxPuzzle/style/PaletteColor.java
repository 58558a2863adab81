/*
 * Defines a fixed RGBA palette with every channel between 0 and 1, exposed as style values.
 */
package com.ObdaNo.BoxPuzzle.style;

import com.badlogic.gdx.graphics.Color;
import com.beldator.framework.ui.style.StyleKey;

public enum PaletteColor implements StyleKey {
    black(0f, 0f, 0f, 1f),
    white(1f, 1f, 1f, 1f),

    paleGreen(0.55f, 0.92f, 0.58f, 1f),
    paleBlue(0.55f, 0.73f, 1f, 1f),
    palePurple(0.58f, 0.36f, 0.71f, 1f),
    paleYellow(0.9f, 0.86f, 0.16f, 1f),
    paleRed(0.94f, 0.36f, 0.26f, 1f);

    private Color color;

    PaletteColor(float r, float g, float b, float a) {
        // One Color is built per constant and returned on every call, so changing the returned
        // Color changes that palette entry everywhere.
        this.color = new Color(r, g, b, a);
    }

    @Override
    public Object getValue() {
        return getColor();
    }

    public Color getColor() {
        return color;
    }
}
