/*
 * Decides when an interstitial may start. There must be fewer than three shown so far, at least
 * two games since the last one, and five minutes since the last one. canStart checks all three,
 * and onReset records the current time and game count and bumps the shown count.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.beldator.framework.runtime.GateCondition;

class InterstitialPolicy extends GateCondition {
    private static final long INTERSTITIAL_INTERVAL = 300000; // 5 minutes in milliseconds

    private long lastInterstitialTime;
    private int gamesAtLastAd;

    public InterstitialPolicy() {
        // Backdating lets the first ad come 90 seconds after construction. Built at t, the last
        // time is t - 210000, so timeRemaining = 90000 - (now - t), which reaches 0 at t + 90000.
        lastInterstitialTime = TimeUtils.millis() - INTERSTITIAL_INTERVAL + 90000;
        gamesAtLastAd = 0;
    }

    private boolean isUnderAdLimit() {
        return GameServices.gameStats.getInterstitialCount() < 3;
    }

    private boolean hasPlayedEnoughGames() {
        return (GameServices.gameStats.getGamesPlayed() - gamesAtLastAd) >= 2;
    }

    private boolean hasWaitedEnough() {
        long timeRemaining = INTERSTITIAL_INTERVAL - TimeUtils.timeSinceMillis(lastInterstitialTime);
        if (timeRemaining > 0) {
            Gdx.app.log(getClass().getName(), "Must wait " + timeRemaining + "ms before showing interstitial");
        }
        return timeRemaining <= 0;
    }

    @Override
    public boolean canStart() {
        // The && short-circuits, so the wait message is logged only when the count and games
        // checks have already passed.
        return isUnderAdLimit() && hasPlayedEnoughGames() && hasWaitedEnough();
    }

    @Override
    public void onReset() {
        lastInterstitialTime = TimeUtils.millis();
        gamesAtLastAd = GameServices.gameStats.getGamesPlayed();
        GameServices.gameStats.incrementInterstitialCount();
    }
}
