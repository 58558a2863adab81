/*
 * Game entry point that keeps the platform services it is given, publishes itself and them through
 * GameServices, and opens GameApp.
 */
package com.ObdaNo.BoxPuzzle;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameApp;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.beldator.framework.game.BaseGame;
import com.beldator.framework.c.SessionData;

/**
 * Entry point for the game
 */
public class PuzzleGame extends BaseGame {

    private SessionData services;

    public PuzzleGame(SessionData services) {
        this.services = services;
    }

    public SessionData getServices() {
        return services;
    }

    @Override
    public void create() {
        // Verbose builds log at debug level; all others log only errors.
        if (BuildFlags.verboseLogging) {
            Gdx.app.setLogLevel(Application.LOG_DEBUG);
        } else {
            Gdx.app.setLogLevel(Application.LOG_ERROR);
        }

        // Set before setScreen, so both are already in place when GameApp is constructed.
        GameServices.game = this;
        GameServices.platform = services;

        setScreen(new GameApp(this, true));
    }

    @Override
    public void pause() {
        getScreen().pause();
    }

    @Override
    public void resume() {
        // If the sprites are no longer loaded on resume, a new GameApp is opened instead of
        // resuming the current screen.
        if (!GameServices.sprites.isLoaded()) {
            setScreen(new GameApp(this));
        } else {
            getScreen().resume();
        }
    }
}
