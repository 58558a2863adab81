/*
 * Command that a puzzle thumbnail runs: it records the chosen full-size image and returns to game
 * setup.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.beldator.framework.commands.Command;
import com.beldator.framework.command.navigation.Navigation;

class StartPuzzleAction implements Command {
    final CategoryPuzzleScreen categoryScreen;
    private final String puzzlePath;

    StartPuzzleAction(CategoryPuzzleScreen categoryScreen, String puzzlePath) {
        this.categoryScreen = categoryScreen;
        this.puzzlePath = puzzlePath;
    }

    @Override
    public void execute() {
        // Stored before the navigation, so the choice is already saved when the setup screen
        // opens.
        GameServices.preferences.selectedImagePath.set(puzzlePath);
        Navigation.open(GameSetupScreen.class);
    }
}
