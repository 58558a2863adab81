package com.ObdaNo.BoxPuzzle.services;

import com.beldator.framework.core.AdManager;
import com.ObdaNo.BoxPuzzle.services.Analytics;
import com.beldator.framework.core.LocalizedStrings;
import com.beldator.framework.core.ServiceManager;

public final class GameServices extends ServiceManager {
    public static AdManager adManager;
    public static Analytics analyticsTracker;
    public static SpriteAtlas sprites;
    public static GameStats gameStats;
    public static ScoreReporter scoreReporter;
    public static LocalizedStrings strings;
    public static Preferences preferences;

    /**
     * Single eager instance; the static fields stay null until initialize has run.
     */
    public static final GameServices instance = new GameServices();

    private GameServices() {
        // The 7 sent to the base class matches the number of services registered in
        // ServiceInitializer.
        super(7);
    }

    @Override
    public void loadAssets() {
        sprites = new SpriteAtlas();
    }

    public void initialize() {
        super.start(new ServiceInitializer(this, this));
    }
}
