package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.analytics.AnalyticsScreen;

public enum Screens {
    /**
     * This enum has no constants and only groups the analytics screen names.
     */
    ;

    public static final AnalyticsScreen mainScreen = new AnalyticsScreen("Main");
    public static final AnalyticsScreen gameScreen = new AnalyticsScreen("Game");
    public static final AnalyticsScreen categoryScreen = new AnalyticsScreen("Category selection");
}
