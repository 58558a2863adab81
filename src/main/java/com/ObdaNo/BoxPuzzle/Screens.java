/*
 * Holds log messages naming the main, game and category selection screens; the enum has no
 * constants.
 */
package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.runtime.LogMessage;

public enum Screens {
    ;

    public static final LogMessage mainScreen = new LogMessage("Main");
    public static final LogMessage gameScreen = new LogMessage("Game");
    public static final LogMessage categoryScreen = new LogMessage("Category selection");
}
