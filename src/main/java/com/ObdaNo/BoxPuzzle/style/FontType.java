/*
 * Pairs each font key with the asset file it is loaded from; the four carter keys share one
 * TrueType file, while poetsen65s uses a bitmap font file.
 */
package com.ObdaNo.BoxPuzzle.style;

import com.beldator.framework.ui.style.StyleKey;

public enum FontType implements StyleKey {
    carterBlack ("font_carterBlack", "fonts/CarterOne.ttf"),
    carterBlackLarge ("font_carterBlackLarge", "fonts/CarterOne.ttf"),
    carterYellow ("font_carterYellow", "fonts/CarterOne.ttf"),
    carterYellowLarge ("font_carterYellowLarge", "fonts/CarterOne.ttf"),
    poetsen65s ("poetsen65s-font", "fonts/poetsen65s.fnt");


    private String fontId;
    private String fontPath;

    FontType (String fontId, String fontPath) {
        this.fontId = fontId;
        this.fontPath = fontPath;
    }

    @Override
    public Object getValue() {
        return getFontId();
    }

    public String getFontId() {
        // Every constant passes a non-null id, so the name() fallback only applies if a constant
        // is given a null id.
        return (fontId != null ? fontId : name());
    }

    public String getFontPath() {
        return fontPath;
    }
}
