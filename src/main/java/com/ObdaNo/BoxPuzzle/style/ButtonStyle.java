/*
 * Names button styles in the skin; each constant's value is its own name unless a style name was
 * given, as defaultstyle maps to "default".
 */
package com.ObdaNo.BoxPuzzle.style;

import com.beldator.framework.ui.style.StyleKey;

public enum ButtonStyle implements StyleKey
{
        default_checkable,
        disabled,
        round,

    defaultstyle ("default"),
    alternate;

    private String styleName;

    ButtonStyle() {
        this.styleName = null;
    }

    ButtonStyle (String styleName) {
        this.styleName = styleName;
    }

    @Override
    public Object getValue() {
        return getStyleName();
    }

    public String getStyleName () {
        // A null styleName means the no-argument constructor was used, so the constant's own name,
        // such as "round", is the key.
        return (styleName != null ? styleName : name());
    }
}
