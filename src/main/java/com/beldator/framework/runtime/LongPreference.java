/*
 * Long stored under key in the shared Preferences, defaulting to 0; set flushes on every
 * write so the value persists immediately.
 */
package com.beldator.framework.runtime;

public class LongPreference extends PreferenceEntry
{

    public LongPreference(String preferencesName, String name)
    {
        this(preferencesName, name, 0);
    }

    public LongPreference(String preferencesName, String name, long defValue)
    {
        super(preferencesName, name, defValue);
    }

    public long get()
    {
        return preferences.getLong(key, (Long) defaultValue);
    }

    public void set(long value)
    {
        preferences.putLong(key, value);
        preferences.flush();
    }
}
