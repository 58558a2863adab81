/*
 * Long stored under key in the shared Preferences, defaulting to 0; set flushes on every
 * write so the value persists immediately.
 */
package com.beldator.framework.runtime;

public class LongPreference extends PreferenceEntry
{

    public LongPreference(String s, String name)
    {
        this(s, name, 0);
    }

    public LongPreference(String s, String name, long l)
    {
        super(s, name, Long.valueOf(l));
    }

    public long get()
    {
        return preferences.getLong(key, ((Long)defaultValue).longValue());
    }

    public void set(long l)
    {
        preferences.putLong(key, l);
        preferences.flush();
    }
}
