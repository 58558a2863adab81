/*
 * Action that writes one fixed string to its preference, with a flush, each time it is performed.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.commands.Command;

class StringPreferenceSetter
    implements Command
{

    final StringPreference preference;
    private final String value;

    StringPreferenceSetter(StringPreference stringpreference, String s)
    {
        preference = stringpreference;
        value = s;
    }

    @Override
    public void execute()
    {
        preference.set(value);
    }
}
