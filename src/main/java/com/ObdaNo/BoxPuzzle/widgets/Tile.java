/*
 * A puzzle tile actor that draws a background region, a 3-unit border sprite on each edge, and
 * optionally its number. Touches go to its PuzzleBoard through TileTouchListener. setHidden makes
 * draw skip everything, and the number appears only while the board reports numbers visible.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.beldator.framework.ui.UiFactory;

import java.util.Random;

public class Tile extends Actor {

    /**
     * Package-visible so TileTouchListener can read the board state and ask it to slide this tile.
     */
    PuzzleBoard board;

    private int number;
    private Label numberLabel;
    private boolean hidden;
    private Sprite leftBorder;
    private Sprite rightBorder;
    private Sprite topBorder;
    private Sprite bottomBorder;
    private TextureRegion background;

    public Tile(PuzzleBoard board, int number, TextureRegion background) {
        this.board = board;
        this.number = number;

        // Random RGB with alpha 1; draw reads only this color's alpha, so the random RGB does not
        // show up in draw.
        setColor(new Color(new Random().nextFloat(), new Random().nextFloat(), new Random().nextFloat(), 1));

        addListener(new TileTouchListener(this));

        this.numberLabel = UiFactory.label(String.valueOf(number)).build();

        leftBorder = GameServices.sprites.getSprite(AssetName.tile_border_left);
        rightBorder = GameServices.sprites.getSprite(AssetName.tile_border_right);
        topBorder = GameServices.sprites.getSprite(AssetName.tile_border_top);
        bottomBorder = GameServices.sprites.getSprite(AssetName.tile_border_bottom);

        this.background = background;
    }

    public int getNumber() {
        return number;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!hidden) {
            // The background uses the actor's own alpha rather than parentAlpha, so changing the
            // tile's color alpha fades only the picture.
            batch.setColor(1, 1, 1, getColor().a);
            batch.draw(background, getX(), getY(), getWidth(), getHeight());

            // Borders and the number label are then drawn with parentAlpha.
            batch.setColor(1, 1, 1, parentAlpha);

            // Each border is 3 units thick and lies inside the tile bounds; for example, a tile
            // 100 wide at x = 0 gets its right border at x = 97.
            batch.draw(leftBorder, getX(), getY(), 3, getHeight());
            batch.draw(rightBorder, getX() + getWidth() - 3, getY(), 3, getHeight());
            batch.draw(topBorder, getX(), getY() + getHeight() - 3, getWidth(), 3);
            batch.draw(bottomBorder, getX(), getY(), getWidth(), 3);

            // The number label is drawn only when the numbers are visible, offset 8 right and
            // 3 up from the tile corner.
            if (board.areNumbersVisible()) {
                // The label is repositioned on every draw, so it follows the tile as it moves.
                numberLabel.setPosition(getX() + 8, getY() + 3);
                numberLabel.draw(batch, parentAlpha);
            }
        }
    }
}
