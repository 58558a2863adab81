/*
 * Wraps the adapter found under GooglePlayGameServices to share the game and show the rate dialog,
 * logging an analytics event for each. shouldShowRatePopup allows the dialog once more than 20
 * played games are stored and it has not yet been offered.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.ObdaNo.BoxPuzzle.Events;
import com.beldator.framework.b.c.ServiceCallbacks;

import java.util.HashMap;

public class ScoreReporter {

    private ServiceCallbacks playServices;

    protected ScoreReporter(HashMap adapters) {
        playServices = (ServiceCallbacks) adapters.get("GooglePlayGameServices");
    }

    public void share(String title, String message, String link) {
        playServices.share(title, message, link);
        GameServices.analyticsTracker.trackEvent(Events.shareGameEvent, 0L);
    }

    public void showRateDialog(String title, String text, String rateLabel, String discardLabel) {
        playServices.showRateDialog(title, text,
                "market://details?id=com.ObdaNo.BoxPuzzle", rateLabel, discardLabel,
                new ScoreReporterListener(this));
        // Marks the rate popup as shown once it is offered, so it is not offered again.
        GameServices.preferences.ratePopupShown.set(true);
    }

    public boolean shouldShowRatePopup() {
        // Strictly greater than 20, so 20 played games gives false and 21 is the first count that
        // qualifies.
        return GameServices.preferences.playedGames.get() > 20 && !GameServices.preferences.ratePopupShown.get();
    }

}
