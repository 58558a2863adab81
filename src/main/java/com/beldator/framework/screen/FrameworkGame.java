package com.beldator.framework.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Loading screen: shows the progress in percent, its colour going from startColor to endColor, and
 * hands the screen from createScreen to the host once loading is done.
 */
public abstract class FrameworkGame extends ScreenAdapter {

    private final ScreenHost host;
    private final BitmapFont font;
    private final Color startColor;
    private final Color endColor;
    private final SpriteBatch batch = new SpriteBatch();

    public FrameworkGame(ScreenHost host, String fontPath, Color startColor, Color endColor) {
        this.host = host;
        this.font = new BitmapFont(Gdx.files.internal(fontPath));
        this.startColor = startColor;
        this.endColor = endColor;
    }

    protected abstract Screen createScreen(ScreenHost host);

    /**
     * True once everything is loaded.
     */
    protected abstract boolean isLoadingDone();

    /**
     * Loading progress in percent, 0 to 100.
     */
    protected abstract int getLoadingPercent();

    @Override
    public void render(float delta) {
        if (isLoadingDone()) {
            host.setScreen(createScreen(host));
            return;
        }
        int percent = getLoadingPercent();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        font.setColor(startColor.cpy().lerp(endColor, percent / 100f));
        batch.begin();
        font.draw(batch, percent + "%", 0, Gdx.graphics.getHeight() / 2f, Gdx.graphics.getWidth(), Align.center, false);
        batch.end();
    }

    @Override
    public void hide() {
        font.dispose();
        batch.dispose();
    }
}
