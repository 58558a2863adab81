/*
 * Command that starts a game with the selected picture, or tells the player that one must be
 * picked first.
 */
package com.ObdaNo.BoxPuzzle.actions;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameScreen;
import com.ObdaNo.BoxPuzzle.screens.GameSetupScreen;
import com.ObdaNo.BoxPuzzle.dialog.InfoDialog;
import com.beldator.framework.commands.Command;

public class StartGameAction implements Command {

    @Override
    public void execute() {
        // The nopuzzle path means no picture is chosen; starting a game cancels the ad manager,
        // which a won board starts again.
        if (!GameServices.preferences.selectedImagePath.get().equals("puzzles/nopuzzle.png")) {
            GameServices.getGame().setScreen(new GameScreen());
            GameServices.adManager.cancel();
        } else {
            // This branch needs the current screen to be a GameSetupScreen, whose stage shows the
            // dialog.
            new InfoDialog(
                    GameServices.strings.get("info.selectimagetitle"),
                    GameServices.strings.get("info.selectimage")
                    ).show(((GameSetupScreen) (GameServices.getGame().getScreen())).getStage());
        }
    }
}
