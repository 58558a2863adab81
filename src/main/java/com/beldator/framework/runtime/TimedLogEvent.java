/*
 * An event for PrefixedLogger.trackEvent: category, action and an optional label.
 */
package com.beldator.framework.runtime;

public final class TimedLogEvent
{

    final String category;
    final String action;
    final String label;

    public TimedLogEvent(String category, String action, String label)
    {
        this.category = category;
        this.action = action;
        this.label = label;
    }
}
