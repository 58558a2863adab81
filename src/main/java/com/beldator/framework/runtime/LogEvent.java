/*
 * Pairs a tag and message for PrefixedLogger.trackTiming; the constructor takes the tag first.
 */
package com.beldator.framework.runtime;

public final class LogEvent
{

    String message;
    String tag;

    public LogEvent(String tag, String message)
    {
        this.tag = tag;
        this.message = message;
    }
}
