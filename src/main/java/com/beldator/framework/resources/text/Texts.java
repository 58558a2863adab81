package com.beldator.framework.resources.text;

import com.badlogic.gdx.utils.I18NBundle;

/**
 * The current string bundle, set by Localization.
 */
public final class Texts {
    public static I18NBundle bundle;

    private Texts() {
    }
}
