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

    StringPreferenceSetter(StringPreference preference, String value)
    {
        this.preference = preference;
        this.value = value;
    }

    @Override
    public void execute()
    {
        preference.set(value);
    }
}
