/*
 * Plays the game screen on a simulated device and reads the board back from the screen dump, where
 * each tile and the slot appear as a name at x,y. Helpers turn that dump into positions, a solved
 * check and a tile to tap. The tests cover shuffling, sliding, the move and time counters,
 * winning, restart, leaving and the option icons.
 */
package com.ObdaNo.BoxPuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.state.GameState;
import com.badlogic.gdx.graphics.Texture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    private Device phone;

    @After
    public void shuffleAgain() {
        // Tests that set testBuild for an ordered board reset it here.
        BuildFlags.testBuild = false;
    }

    /**
     * Picks the size, a random picture and Start; the current screen must then be the game.
     */
    private GameScreen startGame(String size) throws Exception {
        phone = Device.start();
        phone.tap(size);
        phone.tap("Random");
        phone.tap("Start");
        return (GameScreen) phone.current();
    }

    /** Tile number ("empty" for the slot) to its centre on the screen, from what the screen shows. */
    private Map<String, int[]> board() throws Exception {
        Map<String, int[]> slots = new HashMap<>();
        // Each match gives a name and its centre; a repeated name would overwrite the earlier one.
        Matcher m = Pattern.compile("(tile \\d+|empty) at (\\d+),(\\d+)").matcher(phone.screen());
        while (m.find()) {
            slots.put(m.group(1), new int[] {Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))});
        }
        return slots;
    }

    private boolean inOrder(Map<String, int[]> slots) {
        List<int[]> order = new ArrayList<>();
        // slots.size() counts the slot too, so n covers every tile: 1 to 8 for the 9 entries of a
        // 3x3 board.
        for (int n = 1; n < slots.size(); n++) {
            order.add(slots.get("tile " + n));
        }
        for (int i = 1; i < order.size(); i++) {
            int[] a = order.get(i - 1), b = order.get(i);
            // Each tile's y must not exceed the next one's, and on equal y its x must be strictly
            // smaller; tile 1 at 100,200 followed by tile 2 at 100,200 fails.
            if (a[1] > b[1] || (a[1] == b[1] && a[0] >= b[0])) {
                return false;
            }
        }
        return true;
    }

    private String nextTo(Map<String, int[]> slots, boolean adjacent) {
        int[] empty = slots.get("empty");
        // HashMap order is not fixed, so any qualifying tile may be returned.
        for (Map.Entry<String, int[]> e : slots.entrySet()) {
            int dx = Math.abs(e.getValue()[0] - empty[0]), dy = Math.abs(e.getValue()[1] - empty[1]);
            // Beside means lined up within 5 pixels on exactly one axis and under 300 away on
            // both; with adjacent false only tiles more than 5 off on both axes qualify, diagonal
            // ones that cannot slide.
            boolean beside = (dx < 5) != (dy < 5) && dx < 300 && dy < 300;
            if (!e.getKey().equals("empty") && beside == adjacent && (adjacent || (dx > 5 && dy > 5))) {
                return e.getKey();
            }
        }
        throw new AssertionError("no such tile");
    }

    @Test
    public void startShowsAShuffledBoardOfTheChosenSize() throws Exception {
        startGame("5x4");

        Map<String, int[]> slots = board();
        // 5x4 gives 20 entries: tiles 1 to 19 and the slot.
        assertEquals(20, slots.size());
        assertTrue(slots.containsKey("empty") && slots.containsKey("tile 19"));
        assertFalse(inOrder(slots));
        String screen = phone.screen();
        // A fresh game shows 0:00 and 0 moves.
        assertTrue(screen, screen.contains("\"0:00\"") && screen.contains("\"0\"") && screen.contains("icon clock"));
    }

    @Test
    public void aTileBesideTheSlotSlidesAndCountsAMove() throws Exception {
        startGame("3x3");
        Map<String, int[]> before = board();
        String far = nextTo(before, false);
        // A diagonal tile stays put: the counter stays 0 and its y is unchanged.
        phone.tap(far);
        assertTrue(phone.screen().contains("\"0\""));
        assertEquals(before.get(far)[1], board().get(far)[1]);

        String tile = nextTo(before, true);
        phone.tap(tile);

        Map<String, int[]> after = board();
        // The tapped tile takes the slot's old centre, and the slot takes the tile's old y.
        assertEquals(before.get("empty")[0], after.get(tile)[0]);
        assertEquals(before.get("empty")[1], after.get(tile)[1]);
        assertEquals(before.get(tile)[1], after.get("empty")[1]);
        assertTrue(phone.screen().contains("\"1\""));
        // Over a second passes, then one frame redraws the clock.
        Thread.sleep(1100);
        phone.frames(1);
        assertFalse(phone.screen().contains("\"0:00\""));
    }

    @Test
    public void puttingTheLastTileBackWinsTheGame() throws Exception {
        // testBuild deals an ordered board, as the next assert checks.
        BuildFlags.testBuild = true;
        GameScreen game = startGame("3x3");
        assertTrue(inOrder(board()));
        // Sliding tile 8 into the slot and back restores the order, which wins.
        phone.tap("tile 8");
        phone.tap("tile 8");

        String screen = phone.screen();
        // A win fills the slot with tile 9 and shows Bravo! and the black icon.
        assertTrue(screen, screen.contains("\"Bravo!\"") && screen.contains("tile 9") && !screen.contains("empty"));
        assertTrue(screen, screen.contains("icon black"));
        assertEquals(GameState.WON, game.getBoard().getState());
        assertEquals(1, GameServices.preferences.playedGames.get());
        String time = game.getBoard().getElapsedTime();
        // After a win the elapsed time stops changing.
        Thread.sleep(1100);
        assertEquals(time, game.getBoard().getElapsedTime());
    }

    @Test
    public void restartAsksThenDealsANewBoard() throws Exception {
        GameScreen game = startGame("3x3");
        // Comparing managed texture counts checks that a restart leaves no extra textures behind.
        int textures = Texture.getNumManagedTextures();
        phone.tap("icon restart");
        assertTrue(phone.screen().contains("\"Restart the game?\""));
        phone.tap("No");
        // No keeps the same screen instance and closes the question.
        assertSame(game, phone.current());
        assertFalse(phone.screen().contains("Restart the game?"));

        phone.tap("icon restart");
        phone.tap("Yes");
        assertTrue(phone.current() instanceof GameScreen);
        assertNotSame(game, phone.current());
        assertFalse(inOrder(board()));
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void homeAndTheBackKeyAskBeforeLeaving() throws Exception {
        GameScreen game = startGame("3x3");
        // The back key asks the same question as the home icon further down.
        phone.back();
        assertTrue(phone.screen().contains("\"Back to the menu?\""));
        phone.tap("No");
        assertSame(game, phone.current());
        phone.back();
        phone.tap("Yes");
        assertTrue(phone.current() instanceof GameSetupScreen);

        phone.tap("Start");
        phone.tap("icon home");
        phone.tap("Yes");
        assertTrue(phone.current() instanceof GameSetupScreen);
    }

    @Test
    public void numbersAndInstructions() throws Exception {
        GameScreen game = startGame("3x3");
        // The number icon toggles both the board and the stored preference.
        phone.tap("icon number");
        assertTrue(game.getBoard().areNumbersVisible());
        assertTrue(GameServices.preferences.tileNumbersVisible.get());
        phone.tap("icon number");
        assertFalse(GameServices.preferences.tileNumbersVisible.get());

        // The help dialog closes on OK without leaving the game.
        phone.tap("icon what");
        assertTrue(phone.screen().contains("\"How to play\""));
        phone.tap("OK");
        assertFalse(phone.screen().contains("How to play"));
        assertSame(game, phone.current());
    }
}
