package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.analytics.AnalyticsEvent;

/**
 * Analytics events tracked by the game
 */
public enum Events {
    /**
     * This enum has no constants; it only holds the static event definitions.
     */
    ;

    /**
     * Game over is the only event that carries a score label; the others pass null.
     */
    public static final AnalyticsEvent gameOverEvent = new AnalyticsEvent("Gameplay", "Game over", "Score");
    public static final AnalyticsEvent rateGameEvent = new AnalyticsEvent("User action", "Rate game", null);
    public static final AnalyticsEvent shareGameEvent = new AnalyticsEvent("User action", "Share game", null);
}
