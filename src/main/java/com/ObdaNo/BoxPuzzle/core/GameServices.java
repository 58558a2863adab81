/*
 * Holds the game's shared services in static fields that other classes read directly. The single
 * instance starts a ServiceInitializer on its background task, which fills those fields, and
 * loadAssets builds the sprite atlas. Every field stays null until the matching step has run.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.beldator.framework.runtime.GatedAction;
import com.beldator.framework.runtime.PrefixedLogger;
import com.beldator.framework.runtime.Localization;
import com.beldator.framework.runtime.BackgroundTask;

public final class GameServices extends BackgroundTask {
    public static GatedAction adManager;
    public static PrefixedLogger analyticsTracker;
    public static SpriteAtlas sprites;
    public static GameStats gameStats;
    public static ScoreReporter scoreReporter;
    public static Localization strings;
    public static Preferences preferences;

    public static final GameServices instance = new GameServices();

    private GameServices() {
        super(7);
    }

    @Override
    public void loadAssets() {
        sprites = new SpriteAtlas();
    }

    public void initialize() {
        // The instance is passed twice: once as the holder of the services and once as the parent
        // task.
        super.start(new ServiceInitializer(this, this));
    }
}
