/*
 * Holds three timed analytics events for game over, rating and sharing; only game over passes a
 * third argument, Score, while the other two pass null.
 */
package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.runtime.TimedLogEvent;

/**
 * Analytics events tracked by the game
 */
public enum Events {
    ;

    public static final TimedLogEvent gameOverEvent = new TimedLogEvent("Gameplay", "Game over", "Score");
    public static final TimedLogEvent rateGameEvent = new TimedLogEvent("User action", "Rate game", null);
    public static final TimedLogEvent shareGameEvent = new TimedLogEvent("User action", "Share game", null);
}
