/*
 * Adds the key and the boxed default that typed subclasses unbox when reading.
 */
package com.beldator.framework.runtime;

abstract class PreferenceEntry extends PreferenceBase
{

    protected final Object defaultValue;
    public final String key;

    protected PreferenceEntry(String s, String s1, Object obj)
    {
        super(s);
        key = s1;
        defaultValue = obj;
    }
}
