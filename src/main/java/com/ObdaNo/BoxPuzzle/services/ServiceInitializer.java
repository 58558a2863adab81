package com.ObdaNo.BoxPuzzle.services;

import com.beldator.framework.b.a.Toggleable;
import com.beldator.framework.adapters.analytics.AnalyticsAdapter;
import com.beldator.framework.core.AdManager;
import com.ObdaNo.BoxPuzzle.services.Analytics;
import com.beldator.framework.core.Initializer;
import com.beldator.framework.core.LocalizedStrings;
import com.beldator.framework.core.ServiceManager;

/**
 * Creates and registers the services in order; ScoreReporter is built before Preferences, so it
 * reads preferences only later when its methods run.
 */
class ServiceInitializer extends Initializer {

    final GameServices services;

    ServiceInitializer(GameServices services, ServiceManager parent) {
        super(parent);
        this.services = services;
    }

    @Override
    public void run() {
        // Adapters are looked up by the keys AndroidPlatform registers; if a key is missing, the
        // cast succeeds on null and the service gets a null adapter.
        register(GameServices.adManager = new AdManager((Toggleable) GameServices.platform.getAdAdapters().get("AdMob"), new InterstitialPolicy()));
        register(GameServices.analyticsTracker = new Analytics("Sliding Puzzle", (AnalyticsAdapter) GameServices.platform.getAnalyticsAdapters().get("GoogleAnalytics")));
        register(GameServices.gameStats = new GameStats());
        register(GameServices.scoreReporter = new ScoreReporter(GameServices.platform.getGameServiceAdapters()));
        register(GameServices.strings = new LocalizedStrings("i18n/lang", GameServices.platform.getLanguage()));
        register(GameServices.preferences = new Preferences());

        // Runs last, after everything has been registered.
        GameServices.adManager.init();
    }
}
