/*
 * Callback for the custom image request: a true result selects the locally stored custom.img, and
 * either way the game moves to a new setup screen. onResult expects a Boolean and casts to it.
 */
package com.ObdaNo.BoxPuzzle.actions;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameSetupScreen;
import com.beldator.framework.c.ResultCallback;

class AdResultListener implements ResultCallback {
    final NewGameAction action;

    AdResultListener(NewGameAction action) {
        this.action = action;
    }

    public void onPickResult(Boolean result) {
        if (result) {
            GameServices.preferences.selectedImagePath.set("custom.img");
        }
        GameServices.getGame().setScreen(new GameSetupScreen());
    }

    @Override
    public void onResult(Object result) {
        onPickResult((Boolean) result);
    }
}
