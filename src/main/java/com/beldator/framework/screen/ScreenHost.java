package com.beldator.framework.screen;

import com.badlogic.gdx.Screen;

/**
 * Shows one screen at a time.
 */
public interface ScreenHost {
    void setScreen(Screen screen);

    Screen getScreen();
}
