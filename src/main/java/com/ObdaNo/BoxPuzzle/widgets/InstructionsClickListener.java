/*
 * Command for the help button: each execution builds a fresh info dialog from the localized
 * instructions title and text and shows it on the stage given at construction.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.dialog.InfoDialog;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.beldator.framework.commands.Command;

class InstructionsClickListener implements Command {
    final ControlPanel panel;
    private final Stage stage;

    InstructionsClickListener(ControlPanel panel, Stage stage) {
        this.panel = panel;
        this.stage = stage;
    }

    @Override
    public void execute() {
        new InfoDialog(
                GameServices.strings.get("info.instructionstitle"),
                GameServices.strings.get("info.instructions")
        ).show(stage);
    }
}
