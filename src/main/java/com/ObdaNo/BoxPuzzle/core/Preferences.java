/*
 * Declares the stored settings as typed preference fields under the groups Settings, Game and
 * GameSettings. The given defaults are analytics on, image path puzzles/nopuzzle.png, grid size
 * named by BoardSize._3x3, and tile numbers hidden.
 */
package com.ObdaNo.BoxPuzzle.core;

import com.ObdaNo.BoxPuzzle.BoardSize;
import com.beldator.framework.runtime.BooleanPreference;
import com.beldator.framework.runtime.LongPreference;
import com.beldator.framework.runtime.PreferencesCache;
import com.beldator.framework.runtime.StringPreference;

public class Preferences extends PreferencesCache {

    public final BooleanPreference analyticsEnabled = new BooleanPreference("Settings", "Settings_AnalyticsEnabled",
            true);

    /**
     * ScoreReporter sets this when it offers the rate dialog and reads it in shouldShowRatePopup,
     * so the popup is offered at most once.
     */
    public final BooleanPreference ratePopupShown = new BooleanPreference("Settings", "Settings_RatePopupShown");

    public final StringPreference selectedImagePath = new StringPreference("Game", "Game_SelectedImagePath",
            "puzzles/nopuzzle.png");

    /**
     * Stored as the enum constant's name string, so saved values match BoardSize constant names.
     */
    public final StringPreference selectedGridSize = new StringPreference("Game", "Game_SelectedGridSize", BoardSize._3x3.name());

    /**
     * ScoreReporter compares this count with 20 to decide on the rate popup.
     */
    public final LongPreference playedGames = new LongPreference("Game", "Game_PlayedGames");

    public final BooleanPreference tileNumbersVisible = new BooleanPreference("GameSettings", "GameSettings_TileNumbersVisible",
            false);

    protected Preferences() {

    }
}
