/*
 * Builds each shared service, stores it in its GameServices static field and registers it, in a
 * fixed order, then turns the ad gate on. Adapters are taken from the platform's maps by key:
 * AdMob for ads, GoogleAnalytics for analytics, and the whole game-service map for ScoreReporter.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.beldator.framework.b.a.Toggleable;
import com.beldator.framework.b.b.AnalyticsTracker;
import com.beldator.framework.runtime.GatedAction;
import com.beldator.framework.runtime.PrefixedLogger;
import com.beldator.framework.runtime.ProgressCallback;
import com.beldator.framework.runtime.Localization;
import com.beldator.framework.runtime.BackgroundTask;

class ServiceInitializer extends ProgressCallback {

    final GameServices services;

    ServiceInitializer(GameServices services, BackgroundTask parent) {
        super(parent);
        this.services = services;
    }

    @Override
    public void execute() {
        // The assignment happens inside the register call, so the field is set before register
        // receives the object. InterstitialPolicy reads gameStats only when checked, not when
        // built, so creating it before gameStats is set works.
        register(GameServices.adManager = new GatedAction((Toggleable) GameServices.platform.getAdAdapters().get("AdMob"), new InterstitialPolicy()));
        register(GameServices.analyticsTracker = new PrefixedLogger("Sliding Puzzle", (AnalyticsTracker) GameServices.platform.getAnalyticsAdapters().get("GoogleAnalytics")));
        register(GameServices.gameStats = new GameStats());
        register(GameServices.scoreReporter = new ScoreReporter(GameServices.platform.getGameServiceAdapters()));
        register(GameServices.strings = new Localization("i18n/lang", GameServices.platform.getLanguage()));
        register(GameServices.preferences = new Preferences());

        // Enabling comes last, after gameStats and preferences, which the ad policy and reporter
        // read, have been set.
        GameServices.adManager.enable();
    }
}
