/*
 * Boolean stored under key in the shared Preferences, defaulting to false unless a default is
 * given.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.c.ResultCallback;

public class BooleanPreference extends PreferenceEntry
{

    private ResultCallback listener;

    public BooleanPreference(String s, String s1)
    {
        this(s, s1, false);
    }

    public BooleanPreference(String s, String s1, boolean flag)
    {
        super(s, s1, Boolean.valueOf(flag));
    }

    /**
     * Each write is flushed at once, then a listener, if set, receives the new value.
     */
    public void set(boolean flag)
    {
        preferences.putBoolean(key, flag);
        preferences.flush();
        if (listener != null)
        {
            listener.onResult(flag);
        }
    }

    public boolean get()
    {
        return preferences.getBoolean(key, ((Boolean)defaultValue).booleanValue());
    }
}
