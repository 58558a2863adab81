/*
 * String stored under key; reads fall back to the given default, writes flush at once, and
 * selectAction wraps a fixed value in a Command.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.commands.Command;

public class StringPreference extends PreferenceEntry
{

    public StringPreference(String preferencesName, String name, String defValue)
    {
        super(preferencesName, name, defValue);
    }

    public String get()
    {
        return preferences.getString(key, (String)defaultValue);
    }

    public void set(String value)
    {
        preferences.putString(key, value);
        preferences.flush();
    }

    public Command selectAction(String value)
    {
        return new StringPreferenceSetter(this, value);
    }
}
