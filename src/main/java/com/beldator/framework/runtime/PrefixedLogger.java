/*
 * Forwards log records to a Tracker2, putting the prefix and " - " before the first field of each,
 * so prefix "Menu" with category "Play" sends "Menu - Play".
 */
package com.beldator.framework.runtime;

import com.beldator.framework.b.b.Tracker2;

public class PrefixedLogger
{

    private final Tracker2 logger;
    private final String prefix;

    public PrefixedLogger(String s, Tracker2 tracker)
    {
        logger = tracker;
        prefix = s;
    }

    /**
     * TimedLogEvent goes to sendEvent while LogEvent goes to sendTiming; a null prefix becomes the
     * text null.
     */
    public void trackEvent(TimedLogEvent timedlogevent, long l)
    {
        logger.sendEvent((new StringBuilder(String.valueOf(prefix))).append(" - ").append(timedlogevent.category).toString(), timedlogevent.action, timedlogevent.label, l);
    }

    public void trackScreen(LogMessage logmessage)
    {
        logger.sendScreen((new StringBuilder(String.valueOf(prefix))).append(" - ").append(logmessage.text).toString());
    }

    public void trackTiming(LogEvent logevent, long l, String s)
    {
        logger.sendTiming((new StringBuilder(String.valueOf(prefix))).append(" - ").append(logevent.tag).toString(), logevent.message, l, s);
    }
}
