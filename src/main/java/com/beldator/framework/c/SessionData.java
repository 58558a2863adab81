package com.beldator.framework.c;

import com.badlogic.gdx.utils.TimeUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * What the platform hands to the game: its adapters by name, the start time in nanoseconds and the
 * device's language.
 */
public abstract class SessionData {

    private final long startTime = TimeUtils.nanoTime();
    private final HashMap adAdapters = new HashMap();
    private final HashMap analyticsAdapters = new HashMap();
    private final HashMap gameServiceAdapters = new HashMap();

    public long getStartTime() {
        return startTime;
    }

    public HashMap getAdAdapters() {
        return adAdapters;
    }

    public HashMap getAnalyticsAdapters() {
        return analyticsAdapters;
    }

    public HashMap getGameServiceAdapters() {
        return gameServiceAdapters;
    }

    public Locale getLanguage() {
        return Locale.getDefault();
    }
}
