package com.ObdaNo.BoxPuzzle.core;

import com.ObdaNo.BoxPuzzle.Events;
import com.beldator.framework.b.c.ServiceCallbacks;

import java.util.HashMap;

public class ScoreReporter {

    private ServiceCallbacks playServices;

    /**
     * Reads the adapter stored under "GooglePlayGameServices"; if that key is missing, later calls
     * fail.
     */
    protected ScoreReporter(HashMap adapters) {
        playServices = (ServiceCallbacks) adapters.get("GooglePlayGameServices");
    }

    public void reportScore(String leaderboardName, String scoreName, String scoreId) {
        playServices.queueLookup(leaderboardName, scoreName, scoreId);
        GameServices.analyticsTracker.trackEvent(Events.shareGameEvent, 0L);
    }

    public void shareScore(String scoreStr, String leaderboardId, String samplePath, String title) {
        // The store link is passed in the imagePath slot and samplePath in the title slot, so the
        // argument order differs from queueUpload's parameter names.
        playServices.queueUpload(scoreStr, leaderboardId,
                "market://details?id=com.ObdaNo.BoxPuzzle", samplePath, title,
                new ScoreReporterListener(this));
        // Marks the rate popup as shown whenever a score is shared, so it is not offered again.
        GameServices.preferences.ratePopupShown.set(true);
    }

    public boolean shouldShowRatePopup() {
        // True only after more than 20 played games and while the popup has not been shown.
        return GameServices.preferences.playedGames.get() > 20 && !GameServices.preferences.ratePopupShown.get();
    }

}
