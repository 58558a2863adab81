package com.beldator.framework.game;

import com.badlogic.gdx.Game;
import com.beldator.framework.screen.ScreenHost;

/**
 * A libGDX game that hosts the framework's screens.
 */
public abstract class BaseGame extends Game implements ScreenHost {
}
