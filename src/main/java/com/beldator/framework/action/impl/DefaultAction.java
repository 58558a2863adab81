/*
 * What runs when no gated action is pending: closes the app.
 */
package com.beldator.framework.action.impl;

import com.badlogic.gdx.Gdx;
import com.beldator.framework.commands.Command;

public class DefaultAction implements Command {
    @Override
    public void execute() {
        Gdx.app.exit();
    }
}
