/*
 * Opens screens by class: the screen is built when the command runs, through its public
 * constructor whose parameters match the given arguments.
 */
package com.beldator.framework.command.navigation;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.beldator.framework.commands.Command;
import com.beldator.framework.runtime.BackgroundTask;

public final class Navigation {

    private Navigation() {
    }

    public static Command to(Class<? extends Screen> screen, Object... args) {
        return () -> open(screen, args);
    }

    public static void open(Class<? extends Screen> screen, Object... args) {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].getClass();
        }
        try {
            BackgroundTask.getGame().setScreen(screen.getConstructor(types).newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new GdxRuntimeException("Could not open " + screen.getName(), e);
        }
    }
}
