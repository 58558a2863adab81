/*
 * Sends a touch on a tile to the board's slideTile only while the board state is READY. In any
 * other state, or when slideTile returns false, touchDown returns false, telling scene2d the touch
 * was not handled.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.state.GameState;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TileTouchListener extends InputListener {

    final Tile tile;

    TileTouchListener(Tile tile) {
        this.tile = tile;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (tile.board.getState() == GameState.READY)
            return tile.board.slideTile(tile);
        return false;
    }
}
