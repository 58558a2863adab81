/*
 * Builds the in-game bar: a stats block of elapsed time and move count, then restart and home
 * buttons, then buttons that toggle tile numbers and show instructions, with expanding spacers
 * between the groups. Restart and home each ask for confirmation through DialogAction before
 * starting a new game or navigating to the setup screen. The panel keeps no timer or counter
 * itself; it only shows the text handed to setTimeText and setMovesText.
 */
package com.ObdaNo.BoxPuzzle.widgets;

import com.ObdaNo.BoxPuzzle.actions.DialogAction;
import com.ObdaNo.BoxPuzzle.actions.StartGameAction;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameScreen;
import com.ObdaNo.BoxPuzzle.screens.GameSetupScreen;
import com.ObdaNo.BoxPuzzle.style.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.beldator.framework.command.navigation.Navigation;
import com.beldator.framework.ui.UiFactory;
import com.beldator.framework.utils.TimeFormat;

public class ControlPanel extends Table {

    /**
     * Static sizes shared by every panel: 100 px buttons with icons at (int)(100 * 0.64) = 64 px;
     * the numbers icon is drawn at 64 * 0.9 = 57.6.
     */
    private static int buttonSize = 100;
    private static int iconSize = (int) (buttonSize * 0.64f);

    private Label timeLabel;
    private Label movesLabel;
    private Button numbersButton;
    private Button helpButton;

    public ControlPanel(float panelWidth, final Stage stage, final GameScreen screen) {
        // Setup stats panel
        Table statsPanel = buildStatsTable();
        add(statsPanel);
        // An empty expanding cell pushes the buttons away from the stats block.
        add().expandX();

        // Setup control buttons
        UiFactory<Button> restartButton = UiFactory.button().icon(AssetName.restart, iconSize)
                .style(ButtonStyle.round)
                .action(new DialogAction(stage,
                        GameServices.strings.get("game.restart"),
                        new StartGameAction()
                        ));
        // StartGameAction runs only after the player confirms the restart dialog.
        add(restartButton.build()).size(buttonSize);

        UiFactory<Button> homeButton = UiFactory.button().icon(AssetName.home, iconSize)
                .style(ButtonStyle.round)
                .action(new DialogAction(
                        stage,
                        GameServices.strings.get("game.backToMenu"),
                        Navigation.to(GameSetupScreen.class))
                );
        add(homeButton.build()).size(buttonSize);
        add().expandX();

        // This button shows or hides the tile numbers; fadeOutButtons fades it out.
        UiFactory<Button> numbersButton = UiFactory.button().icon(AssetName.number, iconSize * 0.9f)
                .style(ButtonStyle.round)
                .action(new MuteClickListener(this, screen));
        // The built buttons are kept in fields so fadeOutButtons can act on them later.
        this.numbersButton = numbersButton.build();
        add(this.numbersButton).size(buttonSize);
        UiFactory<Button> helpButton = UiFactory.button().icon(AssetName.what, iconSize)
                .style(ButtonStyle.round)
                .action(new InstructionsClickListener(this, stage));
        this.helpButton = helpButton.build();
        add(this.helpButton).size(buttonSize);

        // Setup the panel as a whole
        padLeft(10);
        padRight(10);
        padTop(10);
        padBottom(10);
        // pack sizes the panel to its content first; the width is then forced to panelWidth while
        // the packed height is kept.
        pack();
        setWidth(panelWidth);
        setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
    }

    private Table buildStatsTable() {
        Table result = new Table();

        // Both labels start at zero and sit in fixed 80 px cells beside 50 px icons, one stat per
        // row.
        UiFactory<Label> timeComponents = UiFactory.label(TimeFormat.format(0));
        this.timeLabel = timeComponents.build();
        result.add(UiFactory.image(AssetName.clock)).size(50).spaceRight(5);
        result.add(timeLabel).width(80);
        result.row();
        UiFactory<Label> movesComponents = UiFactory.label(String.valueOf(0));
        this.movesLabel = movesComponents.build();
        result.add(UiFactory.image(AssetName.moves)).size(50).spaceRight(5);
        result.add(movesLabel).width(80);

        return result;
    }

    /**
     * Only the numbers and help buttons fade; restart and home stay visible.
     */
    public void fadeOutButtons() {
        // Both buttons fade to zero alpha over one second.
        helpButton.addAction(Actions.fadeOut(1f));
        numbersButton.addAction(Actions.fadeOut(1f));
    }

    public void setTimeText(String text) {
        timeLabel.setText(text);
    }

    public void setMovesText(String text) {
        movesLabel.setText(text);
    }

}
