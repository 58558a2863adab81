/*
 * Command that switches the setup screen to its loading state and asks the platform for a custom
 * image; AdResultListener handles the answer.
 */
package com.ObdaNo.BoxPuzzle.actions;

import com.ObdaNo.BoxPuzzle.CallbackScreen;
import com.ObdaNo.BoxPuzzle.PuzzleGame;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameSetupScreen;
import com.beldator.framework.commands.Command;

public class NewGameAction implements Command {

    public NewGameAction(GameSetupScreen screen) {
        this.screen = screen;
    }

    private GameSetupScreen screen;

    @Override
    public void execute() {
        screen.showLoading();
        // The services given to PuzzleGame must be a CallbackScreen, or this cast fails.
        CallbackScreen platform = (CallbackScreen) ((PuzzleGame) GameServices.getGame()).getServices();
        platform.requestCustomImage(new AdResultListener(this));
    }
}
