/*
 * Starts the game through the framework's loading flow: the two-argument constructor initializes
 * game services and starts asset loading, the loading hooks report progress, and createScreen sets
 * UI factory defaults before opening GameSetupScreen.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.FontType;
import com.ObdaNo.BoxPuzzle.style.PaletteColor;
import com.badlogic.gdx.Screen;
import com.beldator.framework.screen.FrameworkGame;
import com.beldator.framework.screen.ScreenHost;
import com.beldator.framework.ui.UiFactory;

public class GameApp extends FrameworkGame {
    public GameApp(ScreenHost screenHost) {
        super(screenHost, FontType.poetsen65s.getFontPath(), PaletteColor.paleRed.getColor(), PaletteColor.paleGreen.getColor());
    }

    public GameApp(ScreenHost screenHost, boolean isTablet) {
        this(screenHost);
        GameServices.instance.initialize();
        GameServices.instance.loadAssets();
    }

    @Override
    protected Screen createScreen(ScreenHost screenHost) {
        UiFactory.skin = GameServices.sprites.getSkin();
        UiFactory.defaultPadding = 10;
        UiFactory.defaultSize = 100;
        UiFactory.defaultSpacing = 7;
        UiFactory.defaultStyleName = "default";
        return new GameSetupScreen();
    }

    @Override
    protected boolean isLoadingDone() {
        // Loading counts as done only when the sprites report complete and the services' finished
        // flag is set.
        return GameServices.sprites.update() && GameServices.instance.finished;
    }

    @Override
    protected int getLoadingPercent() {
        // Sprites weigh 80 points and the other services 20: a progress of 1 and a percent of 100
        // give 80 + 20 = 100.
        return (int) (GameServices.sprites.getProgress() * 80 + GameServices.instance.getPercent() * 0.2);
    }
}
