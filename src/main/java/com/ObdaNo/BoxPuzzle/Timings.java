package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.analytics.AnalyticsTiming;

/**
 * Analytics timings tracked by the game
 */
public enum Timings {
    /**
     * This enum has no constants and only groups the timing definitions.
     */
    ;

    public static final AnalyticsTiming startupEvent = new AnalyticsTiming("Technical", "Startup");
    public static final AnalyticsTiming gameDurationEvent = new AnalyticsTiming("Gameplay", "Game duration");
}
