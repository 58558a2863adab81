/*
 * Final step of an animated slide: it sets the board back to READY, checks for a win, and reports
 * itself finished.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.state.GameState;
import com.badlogic.gdx.scenes.scene2d.Action;

class SlideFinishedAction extends Action {
    final PuzzleBoard board;

    SlideFinishedAction(PuzzleBoard board) {
        this.board = board;
    }

    @Override
    public boolean act(float delta) {
        board.state = GameState.READY;
        board.checkWin();
        return true;
    }
}
