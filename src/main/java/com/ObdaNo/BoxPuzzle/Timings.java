/*
 * Holds two analytics log events, for startup and game duration, as fields of an enum with no
 * constants.
 */
package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.runtime.LogEvent;

/**
 * Analytics timings tracked by the game
 */
public enum Timings {
    ;

    public static final LogEvent startupEvent = new LogEvent("Technical", "Startup");
    public static final LogEvent gameDurationEvent = new LogEvent("Gameplay", "Game duration");
}
