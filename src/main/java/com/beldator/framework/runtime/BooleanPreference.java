/*
 * Boolean stored under key in the shared Preferences, defaulting to false unless a default is
 * given.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.c.ResultCallback;

public class BooleanPreference extends PreferenceEntry
{

    private ResultCallback listener;

    public BooleanPreference(String preferencesName, String name)
    {
        this(preferencesName, name, false);
    }

    public BooleanPreference(String preferencesName, String name, boolean defValue)
    {
        super(preferencesName, name, defValue);
    }

    /**
     * Each write is flushed at once, then a listener, if set, receives the new value.
     */
    public void set(boolean value)
    {
        preferences.putBoolean(key, value);
        preferences.flush();
        if (listener != null)
        {
            listener.onResult(value);
        }
    }

    public boolean get()
    {
        return preferences.getBoolean(key, (Boolean) defaultValue);
    }
}
