/*
 * Resolves the named Preferences through PreferencesCache at construction, so entries with the
 * same name share one store; the one-argument constructor leaves label empty.
 */
package com.beldator.framework.runtime;

import com.badlogic.gdx.Preferences;

abstract class PreferenceBase
{

    public final String name;
    protected final String label;
    protected final Preferences preferences;

    protected PreferenceBase(String preferencesName)
    {
        this(preferencesName, "");
    }

    protected PreferenceBase(String preferencesName, String label)
    {
        name = preferencesName;
        preferences = PreferencesCache.getPreferences(preferencesName);
        this.label = label;
    }
}
