/*
 * Subclasses put widgets on the two stages, may paint behind them in draw and may take the back
 * key in onBack. show installs the input chain; each frame clears to the background colour,
 * advances both stages, then draws; resize and dispose act on both stages alike.
 */
package com.beldator.framework.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * A screen of two stages: stage is drawn over overlayStage and gets input first. The back key goes
 * to onBack.
 */
public abstract class FrameworkScreen extends InputAdapter implements Screen {

    /**
     * Both stages work in a 720 by 1280 virtual space that the ExtendViewport widens to the
     * window's aspect ratio.
     */
    protected final Stage overlayStage = new Stage(new ExtendViewport(720, 1280));
    protected final Stage stage = new Stage(new ExtendViewport(720, 1280));
    private final Color backgroundColor;

    public FrameworkScreen(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Drawn each frame before the stages.
     */
    protected void draw(float delta) {
    }

    /**
     * Returns true when the back key was handled.
     */
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Other keys, and a back that onBack declines, return false, so the multiplexer passes
        // them on to the stages.
        return keycode == Input.Keys.BACK && onBack();
    }

    @Override
    public void show() {
        // Catching back keeps the system from acting on it, so it reaches keyDown.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Order matters: the screen sees keys first, then stage, the one drawn on top, then
        // overlayStage.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage, overlayStage));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        overlayStage.act(delta);
        stage.act(delta);
        // draw runs after both stages have acted and before either is drawn, so what it paints
        // lies under them.
        draw(delta);
        overlayStage.draw();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres each camera on its resized viewport.
        overlayStage.getViewport().update(width, height, true);
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        overlayStage.dispose();
        stage.dispose();
    }
}
