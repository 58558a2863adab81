/*
 * Keeps one Preferences object per name, so every preference entry naming the same file shares it
 * and sees the others' writes. Lookups and first loads go through an unsynchronized static
 * HashMap.
 */
package com.beldator.framework.runtime;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

public abstract class PreferencesCache
{

    private static final Map cache = new HashMap();

    protected static Preferences getPreferences(String name)
    {
        Preferences preferences = (Preferences)cache.get(name);
        if (preferences == null)
        {
            preferences = Gdx.app.getPreferences(name);
            cache.put(name, preferences);
        }
        return preferences;
    }

}
