/*
 * Integer division drops leftover milliseconds, so 65999 also gives 1:05; minutes are not capped,
 * 3600000 gives 60:00.
 */
package com.beldator.framework.utils;

public final class TimeFormat {

    private TimeFormat() {
    }

    /**
     * Minutes and seconds, e.g. 65000 gives 1:05.
     */
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
