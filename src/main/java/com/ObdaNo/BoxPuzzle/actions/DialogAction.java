/*
 * Command that puts another command behind a confirmation: each execution shows a new
 * ConfirmDialog with the title on the stage, handing it the command to run on confirm.
 */
package com.ObdaNo.BoxPuzzle.actions;

import com.ObdaNo.BoxPuzzle.dialog.ConfirmDialog;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.beldator.framework.commands.Command;

public class DialogAction implements Command {
    private Stage stage;
    private Command onConfirm;
    private String title;

    public DialogAction(Stage stage, String title, Command onConfirm) {
        this.stage = stage;
        this.title = title;
        this.onConfirm = onConfirm;
    }

    @Override
    public void execute() {
        new ConfirmDialog(title, onConfirm).show(stage);
    }
}
