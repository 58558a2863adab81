/*
 * Shared base for the game's screens: an optional background texture stretched over the stage, a
 * small debug label when verbose logging is on, a string lookup helper, and a portrait resize rule
 * applied to both stages.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.FontType;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.beldator.framework.screen.FrameworkScreen;

public abstract class BaseScreen extends FrameworkScreen {

    protected final boolean showBackground;
    private Texture backgroundTexture;

    public BaseScreen() {
        this(true);
    }

    public BaseScreen(boolean showBackground) {
        this(showBackground, Color.BLACK);
    }

    public BaseScreen(boolean showBackground, Color backgroundColor) {
        super(backgroundColor);
        this.showBackground = showBackground;
        // Fetched only when shown; otherwise it stays null and draw skips it.
        if (this.showBackground) {
            backgroundTexture = GameServices.sprites.getBackground();
        }
    }

    protected static String localize(String key) {
        return GameServices.strings.getBundle().format(key);
    }

    @Override
    protected void draw(float delta) {
        stage.getBatch().begin();
        stage.getBatch().setColor(Color.WHITE);
        if (showBackground) {
            stage.getBatch().draw(backgroundTexture, 0, 0, stage.getWidth(), stage.getHeight());
        }
        if (BuildFlags.verboseLogging) {
            stage.getBatch().setColor(Color.WHITE);
            BitmapFont debugFont = GameServices.sprites.getSkin().getFont(FontType.carterBlack.getFontId());
            final GlyphLayout layout = new GlyphLayout();
            layout.setText(debugFont, "debug");
            // BitmapFont descent is negative, so subtracting it lifts the baseline until the whole
            // word clears the bottom edge.
            debugFont.draw(stage.getBatch(), "debug", 0, layout.height - debugFont.getDescent());
        }
        stage.getBatch().end();
    }

    /**
     * Both viewports must be ExtendViewport for the casts. A 1080 by 2400 window scales the 720 by
     * 1280 minimum by min(1.5, 1.875) = 1.5, so the world grows to 720 by 1600.
     */
    @Override
    public void resize(int width, int height) {
        ((ExtendViewport) overlayStage.getViewport()).setMinWorldHeight(1280);
        ((ExtendViewport) overlayStage.getViewport()).setMinWorldWidth(720);

        ((ExtendViewport) stage.getViewport()).setMinWorldHeight(1280);
        ((ExtendViewport) stage.getViewport()).setMinWorldWidth(720);

        // True recenters each camera on the resized world.
        overlayStage.getViewport().update(width, height, true);
        stage.getViewport().update(width, height, true);
    }
}
