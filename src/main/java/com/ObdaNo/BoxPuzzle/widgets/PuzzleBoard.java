/*
 * Builds and runs a sliding tile puzzle: the chosen picture is cropped to fill the board and cut
 * into one square tile per cell, and the cell at row 0, last column, is the hidden empty slot; row
 * 0 is the bottom row, since y grows upward. The tiles array maps cells to tiles while emptyRow
 * and emptyCol track the gap; moveTile swaps a tile with the gap when they are orthogonal
 * neighbours. The shuffle applies random legal moves instantly, while player slides animate and,
 * through SlideFinishedAction, restore READY and run checkWin. Each move fires an IntEvent with
 * the move count, and a win fires a StringEvent with the time.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.BoardSize;
import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.events.IntEvent;
import com.ObdaNo.BoxPuzzle.events.StringEvent;
import com.ObdaNo.BoxPuzzle.state.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;
import com.beldator.framework.utils.TimeFormat;

import java.util.Random;

/**
 * The main game board, containing all tiles grouped together
 */
public class PuzzleBoard extends Group {
    /**
     * Static, so each new board overwrites these sizes for every instance; placeTile reads
     * tileSize and margin from here.
     */
    private static int margin;
    private static int tileSize;
    private static int boardWidth;
    private static int boardHeight;
    /**
     * READY between moves, INPROGRESS while a slide animates, WON once solved; package-private so
     * SlideFinishedAction can reset it.
     */
    GameState state;
    private BoardSize size;
    private Tile[][] tiles;
    /**
     * Cell of the hidden tile; the constructor starts it at row 0, last column, and moveTile keeps
     * it in step with tiles.
     */
    private int emptyRow = 0;
    private int emptyCol = 0;
    private Texture texture;
    private Sprite background;
    private boolean numbersVisible;
    // Gameplay stats
    private int moveCount;
    private long startTimeMillis;
    private long finalTimeMillis;

    public PuzzleBoard(BoardSize boardSize, int width, int height) {
        this.size = boardSize;

        boardWidth = width;
        // Integer division keeps the board's aspect ratio: 600 wide with 4 columns and 5 rows
        // gives 600 / 4 * 5 = 750; if that exceeds an available 500, the branch below fits the
        // height instead and the width becomes 500 / 5 * 4 = 400.
        boardHeight = boardWidth / size.columns * size.rows;   // Keep the aspect ratio
        if (boardHeight > height) {
            boardHeight = height;
            boardWidth = boardHeight / size.rows * size.columns;
        }
        margin = 0;
        // With margin 0 this is boardWidth / columns, so 400 / 4 gives 100 px tiles.
        tileSize = (boardWidth - ((size.columns + 1) * margin)) / size.columns;

        tiles = new Tile[size.rows][size.columns];

        setSize(boardWidth, boardHeight);
        setTransform(false);

        // Each tile renders its own slice of the texture
        if (GameServices.preferences.selectedImagePath.get().equals("custom.img")) {
            texture = new Texture(Gdx.files.local(GameServices.preferences.selectedImagePath.get()));
        } else {
            texture = new Texture(Gdx.files.internal(GameServices.preferences.selectedImagePath.get()));
        }
        background = GameServices.sprites.createSprite(AssetName.white, Color.DARK_GRAY);
        background.setSize(boardWidth, boardHeight);
        // fill scales the texture to cover the board while keeping its aspect; the overflow
        // becomes x_margin and y_margin, the fraction cropped from each side. A 1000x500 image on
        // a 400x400 board scales by 0.8 to 800x400, so x_margin = 0.5 * (800 - 400) / 800 = 0.25
        // and y_margin = 0, and with 4 columns sliceWidth = (1 - 0.5) / 4 = 0.125.
        Vector2 adjustedSize = Scaling.fill.apply(texture.getWidth(), texture.getHeight(), boardWidth, boardHeight);
        float scale = adjustedSize.x / texture.getWidth();
        float x_margin = 0.5f * ((texture.getWidth() * scale) - boardWidth) / (texture.getWidth() * scale);
        float y_margin = 0.5f * ((texture.getHeight() * scale) - boardHeight) / (texture.getHeight() * scale);
        float sliceWidth = (1f - (2 * x_margin)) / size.columns;
        float sliceHeight = (1f - (2 * y_margin)) / size.rows;
        float x, y;
        int tileNumber;
        for (int row = 0; row < size.rows; row++) {
            for (int col = 0; col < size.columns; col++) {
                x = (col * sliceWidth) + x_margin;
                // Texture v grows downward while rows grow upward, so the row is flipped: row 0,
                // the bottom cell, takes the bottom slice of the picture.
                y = ((size.rows - row - 1) * sliceHeight) + y_margin;

                tileNumber = tileIndex(row, col);
                TextureRegion sliceRegion = new TextureRegion(texture, x, y, x + sliceWidth, y + sliceHeight);
                Tile tile = new Tile(this, tileNumber, sliceRegion);
                // Only this cell starts hidden; it is the empty slot and holds the highest tile
                // number.
                tile.setHidden(row == 0 && col == size.columns - 1);
                emptyRow = 0;
                emptyCol = size.columns - 1;
                tile.setSize(tileSize, tileSize);
                placeTile(row, col, tile);

                tiles[row][col] = tile;
                addActor(tile);
            }
        }

        numbersVisible = GameServices.preferences.tileNumbersVisible.get();

        // Test builds keep the solved layout.
        if (!BuildFlags.testBuild) {
            shuffle();
        }

        // Shuffle moves go through moveTile and raise moveCount, so the count and the start time
        // are reset afterwards.
        moveCount = 0;
        state = GameState.READY;
        startTimeMillis = TimeUtils.millis();
    }

    /**
     * Solved numbering runs from 1 at the top left, across each row and downward: on 3x3, row 2
     * col 0 is 1 and row 0 col 2 is 9.
     */
    private int tileIndex(int row, int column) {
        return ((size.rows - row - 1) * size.columns) + column + 1;
    }

    private void placeTile(int row, int column, Tile tile) {
        placeTile(row, column, tile, false);
    }

    /**
     * Converts the cell to board pixels. Without animation the tile jumps there; with it, state is
     * INPROGRESS during the 0.2 s slide, and SlideFinishedAction then restores READY and checks
     * for a win.
     */
    private void placeTile(int row, int column, Tile tile, boolean animate) {
        float x = (column * (tileSize + margin)) + margin;
        float y = (row * (tileSize + margin)) + margin;
        if (!animate) {
            tile.setPosition(x, y);
        } else  {
            state = GameState.INPROGRESS;
            tile.addAction(Actions.sequence(
                            Actions.moveTo(x, y, 0.2f),
                            new SlideFinishedAction(this)
                    )
            );
        }
    }

    private boolean isAdjacent(Tile tile, Tile empty) {
        Vector2 tilePosition = findPosition(tile);
        int dc = Math.abs((int) tilePosition.x - emptyCol);
        int dr = Math.abs((int) tilePosition.y - emptyRow);
        // Only orthogonal neighbours are adjacent: diagonal moves give a sum of 2, and the empty
        // tile itself gives 0.
        return dc + dr == 1;
    }

    /**
     * Scans every cell for the tile's number and returns x = column, y = row; throws if the tile
     * is not on the board.
     */
    private Vector2 findPosition(Tile tile) {
        for (int row = 0; row < size.rows; row++) {
            for (int col = 0; col < size.columns; col++) {
                if (tiles[row][col].getNumber() == tile.getNumber()) {
                    return new Vector2(col, row);
                }
            }
        }
        throw new IllegalStateException("Tile not found");
    }

    /**
     * A win needs every cell to hold its tileIndex number; scanning a row stops at its first
     * misplaced tile.
     */
    final void checkWin() {
        boolean won = true;
        // Compare each board slot with correct solution
        for (int row = 0; row < size.rows; row++) {
            for (int col = 0; col < size.columns; col++) {
                if (tiles[row][col].getNumber() != tileIndex(row, col)) {
                    won = false;
                    break;
                }
            }
        }
        if (won) {
            finalTimeMillis = TimeUtils.timeSinceMillis(startTimeMillis);
            // Show the hidden tile as a reward
            Tile hidden = tiles[emptyRow][emptyCol];
            hidden.setColor(1f, 1f, 1f, 0);
            hidden.setHidden(false);
            hidden.addAction(Actions.alpha(1f, 1f));

            // Fade the board out
            addAction(Actions.alpha(0f, 1f));

            // WON is set before getElapsedTime is called below, so the fired event carries the
            // frozen finish time, not a live reading.
            state = GameState.WON;

            GameServices.adManager.start();

            GameServices.preferences.playedGames.set(GameServices.preferences.playedGames.get() + 1);
            fire(new StringEvent(getElapsedTime()));
        }
    }

    private Tile emptyTile() {
        return tiles[emptyRow][emptyCol];
    }

    public GameState getState() {
        return state;
    }

    public boolean canMove(Tile tile) {
        Tile empty = emptyTile();
        return isAdjacent(tile, empty);
    }

    /**
     * Swaps the tile with the empty cell when adjacent; otherwise nothing changes and false is
     * returned. The hidden tile moves instantly, and the tile itself animates only when isAnimated
     * is false, so slideTile animates and shuffle does not.
     */
    public boolean moveTile(Tile tile, boolean isAnimated) {
        if (canMove(tile)) {
            Tile empty = emptyTile();
            Vector2 pos = findPosition(tile);
            int emptyR = emptyRow;
            int emptyC = emptyCol;
            tiles[emptyR][emptyC] = tile;
            emptyRow = (int) pos.y;
            emptyCol = (int) pos.x;
            tiles[emptyRow][emptyCol] = empty;

            placeTile(emptyRow, emptyCol, empty);
            placeTile(emptyR, emptyC, tile, !isAnimated);

            moveCount++;
            fire(new IntEvent(moveCount));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Frees the picture's texture, which the tiles draw from, once the board is no longer shown.
     */
    public void dispose() {
        texture.dispose();
    }

    public boolean areNumbersVisible() {
        return numbersVisible;
    }

    /**
     * Makes 30 to 59 random legal moves away from the solved layout, so the result is always
     * solvable, and gives up after ten tries per move, 300 to 590. After a move, lastRow and
     * lastCol hold the moved tile's new cell, so the next pick skips that tile and a move is never
     * undone straight away.
     */
    private void shuffle() {
        Random rng = new Random();
        int moves = 30 + rng.nextInt(30);
        int tries = moves * 10;
        int lastRow = -1, lastCol = -1, row, col;

        while (moves > 0 && tries > 0) {
            row = rng.nextInt(size.rows);
            col = rng.nextInt(size.columns);
            int currentRow = emptyRow;
            int currentCol = emptyCol;

            if (!(row == lastRow && col == lastCol) && moveTile(tiles[row][col], true)) {
                lastRow = currentRow;
                lastCol = currentCol;
                moves--;
            }
            tries--;
        }
    }

    public boolean slideTile(Tile tile) {
        return moveTile(tile, false);
    }

    /**
     * The live time since the board was built, or the time frozen at the win.
     */
    public String getElapsedTime() {
        if (state == GameState.WON) {
            return TimeFormat.format(finalTimeMillis);
        } else {
            return TimeFormat.format(TimeUtils.timeSinceMillis(startTimeMillis));
        }
    }

    /**
     * The setting is stored in preferences, so the next board starts with the same visibility.
     */
    public void toggleNumbers() {
        numbersVisible = !numbersVisible;
        GameServices.preferences.tileNumbersVisible.set(numbersVisible);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The background is a plain sprite, not a child actor, so it is drawn here first, beneath
        // the tiles.
        background.draw(batch);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void setPosition(float x, float y, int alignment) {
        super.setPosition(x, y, alignment);
        // The sprite does not follow the group, so it is moved to the board's final position after
        // alignment is applied.
        background.setPosition(getX(), getY());
    }
}
