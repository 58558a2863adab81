/*
 * Calls PuzzleBoard directly rather than through taps. The setup starts the app, turns on
 * testBuild before building a 300x300 board, and indexes the board's tiles by number so tests can
 * name them.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.BoardSize;
import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.state.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/** The board's rules, on an unshuffled 3x3 board: tiles 1 to 8 in order, the slot at the bottom right. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleBoardTest {

    private PuzzleBoard board;
    /**
     * Indexed by getNumber(); ten places so any number from 0 to 9 fits.
     */
    private final Tile[] tiles = new Tile[10];

    @Before
    public void solvedBoard() throws Exception {
        Device.start();
        BuildFlags.testBuild = true;
        board = new PuzzleBoard(BoardSize._3x3, 300, 300);
        for (Actor actor : board.getChildren()) {
            tiles[((Tile) actor).getNumber()] = (Tile) actor;
        }
    }

    @After
    public void shuffleAgain() {
        BuildFlags.testBuild = false;
    }

    @Test
    public void onlyTilesBesideTheSlotMayMove() {
        // The layout is 1 2 3 / 4 5 6 / 7 8 slot: 8 is left of the slot and 6 above it, 5 touches
        // it only at a corner, and 7 is two away. After 6 moves down, 3 sits above the slot and 8
        // only touches it at a corner.
        assertTrue(board.canMove(tiles[8]));
        assertTrue(board.canMove(tiles[6]));
        assertFalse(board.canMove(tiles[5]));
        assertFalse(board.canMove(tiles[7]));
        assertFalse(board.moveTile(tiles[3], true));

        assertTrue(board.moveTile(tiles[6], true));
        assertTrue(board.canMove(tiles[3]));
        assertFalse(board.canMove(tiles[8]));
    }

    @Test
    public void theGameIsWonOnlyWithEveryTileInPlace() {
        // Moving 8 then 5 leaves the slot in the centre. Putting 5 back still leaves 8 out of
        // place, and only 8's return wins. checkWin is called before each state check.
        board.moveTile(tiles[8], true);
        board.moveTile(tiles[5], true);
        board.checkWin();
        assertEquals(GameState.READY, board.getState());

        board.moveTile(tiles[5], true);
        board.checkWin();
        assertEquals(GameState.READY, board.getState());

        board.moveTile(tiles[8], true);
        board.checkWin();
        assertEquals(GameState.WON, board.getState());
    }
}
