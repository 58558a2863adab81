/*
 * Hides the dialog it was made for.
 */
package com.beldator.framework.event.handler;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.beldator.framework.commands.Command;

/**
 * Holds one dialog from construction; every execute hides that same dialog, so one instance can
 * serve a button many times.
 */
public class CloseDialogHandler implements Command {

    private final Dialog dialog;

    public CloseDialogHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void execute() {
        dialog.hide();
    }
}
