/*
 * Holds one screen name for PrefixedLogger.trackScreen.
 */
package com.beldator.framework.runtime;

public final class LogMessage
{

    String text;

    public LogMessage(String text)
    {
        this.text = text;
    }
}
