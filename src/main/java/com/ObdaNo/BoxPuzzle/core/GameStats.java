/*
 * Keeps in-memory counters of games played and interstitials shown, plus a one-way startup-tracked
 * flag. InterstitialPolicy reads both counts to gate ads and bumps the interstitial count on each
 * reset; nothing here is written to storage.
 */
package com.ObdaNo.BoxPuzzle.core;

public class GameStats {
    private int gamesPlayed = 0;
    private boolean startupTracked = false;
    private int interstitialCount = 0;

    protected GameStats() {
        //hidden constructor for service manager
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void incrementGamesPlayed() {
        gamesPlayed++;
    }

    public boolean isStartupTracked() {
        return startupTracked;
    }

    public void markStartupTracked() {
        startupTracked = true;
    }

    public int getInterstitialCount() {
        return interstitialCount;
    }

    public void incrementInterstitialCount() {
        interstitialCount++;
    }
}
