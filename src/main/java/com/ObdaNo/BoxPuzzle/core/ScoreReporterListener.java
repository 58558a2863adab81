/*
 * Callback passed along with the rate dialog; when the dialog invokes it, it logs the rate-game
 * analytics event with value 0.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.ObdaNo.BoxPuzzle.Events;
import com.beldator.framework.c.VoidCallback;

class ScoreReporterListener implements VoidCallback {

    final ScoreReporter reporter;

    ScoreReporterListener(ScoreReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void invoke() {
        GameServices.analyticsTracker.trackEvent(Events.rateGameEvent, 0L);
    }
}
