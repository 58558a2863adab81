/*
 * Click listener that runs its command on every click of the actor it is added to.
 */
package com.beldator.framework.command;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.beldator.framework.commands.Command;

public class CommandListener extends ClickListener {

    private final Command command;

    public CommandListener(Command command) {
        this.command = command;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        command.execute();
    }
}
