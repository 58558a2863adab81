/*
 * Adds the key and the boxed default that typed subclasses unbox when reading.
 */
package com.beldator.framework.runtime;

abstract class PreferenceEntry extends PreferenceBase
{

    protected final Object defaultValue;
    public final String key;

    protected PreferenceEntry(String preferencesName, String name, Object defValue)
    {
        super(preferencesName);
        key = name;
        defaultValue = defValue;
    }
}
