/*
 * Runs one puzzle game: a control panel on the main stage shows moves and elapsed time, and the
 * puzzle board sits in a white container on the overlay stage. Board events reach SolvedListener
 * and MoveCountListener, which call back into showVictory and the control panel. Each frame, draw
 * refreshes the time text from the board.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.BoardSize;
import com.ObdaNo.BoxPuzzle.Screens;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.events.IntEvent;
import com.ObdaNo.BoxPuzzle.events.StringEvent;
import com.ObdaNo.BoxPuzzle.widgets.ControlPanel;
import com.ObdaNo.BoxPuzzle.widgets.PuzzleBoard;
import com.ObdaNo.BoxPuzzle.dialog.ConfirmDialog;
import com.ObdaNo.BoxPuzzle.style.LabelStyleType;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.beldator.framework.command.navigation.Navigation;
import com.beldator.framework.ui.UiFactory;

public class GameScreen extends BaseScreen {

    ControlPanel topBar;

    private PuzzleBoard board;

    private Container boardContainer;

    public GameScreen() {
        // The top bar must exist first, because createBoard uses its height to size and place the
        // board.
        createTopBar();
        createBoard();
        GameServices.analyticsTracker.trackScreen(Screens.gameScreen);
        GameServices.gameStats.incrementGamesPlayed();
    }

    final void showVictory(String elapsedTime) {
        topBar.fadeOutButtons();
        Image overlay = UiFactory.image(AssetName.black);
        overlayStage.addActor(overlay);
        // Starts fully transparent, then fades to 70 percent opacity over one second.
        overlay.setColor(1, 1, 1, 0);
        overlay.setSize(overlayStage.getWidth(), overlayStage.getHeight());
        overlay.addAction(Actions.alpha(0.7f, 1));
        // Index 0 puts the dim layer behind the board container on the overlay stage, so the
        // solved board stays visible.
        overlay.setZIndex(0);

        //create actor with text
        Label label = UiFactory.label(localize("game.bravo")).style(LabelStyleType.large).build();
        label.pack();
        // Bottom-aligned on the container's top edge so the text sits just above the board.
        label.setPosition(stage.getWidth() / 2, boardContainer.getY() + boardContainer.getHeight(), Align.bottom);
        stage.addActor(label);
        if (GameServices.scoreReporter.shouldShowRatePopup()) {
            GameServices.scoreReporter.showRateDialog(localize("rate.title"), localize("rate.text"), localize("rate.rate"), localize("rate.discard"));
        }
    }

    private void createBoard() {
        // Board bounds leave 50 pixels of margin plus 120 more below the top bar: on a 720 by 1280
        // stage with a 100-high top bar that is 670 by 1010.
        board = new PuzzleBoard(
                BoardSize.valueOf(GameServices.preferences.selectedGridSize.get()),
                (int) stage.getWidth() - 50,
                (int) (stage.getHeight() - topBar.getHeight()) - 50 - 120);
        board.setPosition(overlayStage.getWidth() / 2, (overlayStage.getHeight() - topBar.getHeight()) / 2, Align.center);
        // StringEvents go to SolvedListener and IntEvents to MoveCountListener; each ignores other
        // types.
        board.addListener(new SolvedListener(this, StringEvent.class));
        board.addListener(new MoveCountListener(this, IntEvent.class));
        boardContainer = new Container(board);
        boardContainer.setBackground(GameServices.sprites.getDrawable(AssetName.container_white));
        boardContainer.pack();
        boardContainer.setPosition(overlayStage.getWidth() / 2, (overlayStage.getHeight() - topBar.getHeight()) / 2, Align.center);
        overlayStage.addActor(boardContainer);
    }

    private void createTopBar() {
        topBar = new ControlPanel(stage.getWidth(), stage, this);
        topBar.setPosition(0, stage.getHeight(), Align.topLeft);
        stage.addActor(topBar);
    }

    @Override
    public void draw(float delta) {
        super.draw(delta);
        topBar.setTimeText(board.getElapsedTime());
    }

    @Override
    public boolean onBack() {
        // Returning true consumes the back key while the dialog waits for a choice.
        ConfirmDialog dialog = new ConfirmDialog(localize("game.backToMenu"), Navigation.to(GameSetupScreen.class));
        dialog.show(stage);
        return true;
    }

    @Override
    public void hide() {
        // A restart or a return to the menu builds a new screen, so this board is not shown again.
        board.dispose();
    }

    public PuzzleBoard getBoard() {
        return board;
    }
}
