/*
 * Command for the numbers button: it looks up the screen's board on each execution and toggles its
 * tile numbers, which the board also saves.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.screens.GameScreen;
import com.beldator.framework.commands.Command;

class MuteClickListener implements Command {
    final ControlPanel panel;
    private final GameScreen screen;

    MuteClickListener(ControlPanel panel, GameScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void execute() {
        screen.getBoard().toggleNumbers();
    }
}
