/*
 * Loads an I18NBundle for the locale from an internal file and also publishes it through the
 * static Texts.bundle, so the last Localization built is the one held there.
 */
package com.beldator.framework.runtime;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.beldator.framework.resources.text.Texts;

import java.util.Locale;

public class Localization {

    private I18NBundle bundle;

    public Localization(String localeFile, Locale locale){
        bundle = I18NBundle.createBundle(Gdx.files.internal(localeFile), locale);
        Texts.bundle = bundle;
    }

    public I18NBundle getBundle(){
        return bundle;
    }

    /**
     * Looks up the key and formats it with no arguments.
     */
    public String get(String string){
        return getBundle().format(string);
    }

}
