/*
 * Forwards log records to a AnalyticsTracker, putting the prefix and " - " before the first field of each,
 * so prefix "Menu" with category "Play" sends "Menu - Play".
 */
package com.beldator.framework.runtime;

import com.beldator.framework.b.b.AnalyticsTracker;

public class PrefixedLogger
{

    private final AnalyticsTracker logger;
    private final String prefix;

    public PrefixedLogger(String prefix, AnalyticsTracker tracker)
    {
        logger = tracker;
        this.prefix = prefix;
    }

    /**
     * TimedLogEvent goes to sendEvent while LogEvent goes to sendTiming; a null prefix becomes the
     * text null.
     */
    public void trackEvent(TimedLogEvent event, long value)
    {
        logger.sendEvent(prefix + " - " + event.category, event.action, event.label, value);
    }

    public void trackScreen(LogMessage screen)
    {
        logger.sendScreen(prefix + " - " + screen.text);
    }

    public void trackTiming(LogEvent timing, long millis, String label)
    {
        logger.sendTiming(prefix + " - " + timing.tag, timing.message, millis, label);
    }
}
