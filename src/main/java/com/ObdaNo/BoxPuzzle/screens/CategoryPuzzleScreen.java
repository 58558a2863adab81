/*
 * Shows one category's puzzle images as a three-column thumbnail grid below a header with a back
 * button and the localized category title. Tapping a thumbnail runs StartPuzzleAction with the
 * full-size image path, and the header button and the back key both return to the category list.
 * Thumbnail textures are collected as cells are built so hide can dispose them.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.Screens;
import com.ObdaNo.BoxPuzzle.PuzzleFiles;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.ButtonStyle;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.beldator.framework.command.CommandListener;
import com.beldator.framework.command.navigation.Navigation;
import com.beldator.framework.ui.UiFactory;

public class CategoryPuzzleScreen extends BaseScreen {

    /**
     * Static, so every construction overwrites the value shared by all instances before any cell
     * is built.
     */
    private static int thumbSize = 180;
    /**
     * Disposed when the screen is hidden: each visit builds a new screen.
     */
    private final Array<Texture> thumbnails = new Array<>();
    private String categoryId;

    public CategoryPuzzleScreen(String categoryId) {
        // Three columns with room for padding and spacing: a 720-wide stage gives (720 - 190) / 3
        // = 176 after truncation.
        thumbSize = (int) ((stage.getWidth() - 100 - 90) / 3);
        this.categoryId = categoryId;
        buildLayout();
        GameServices.analyticsTracker.trackScreen(Screens.categoryScreen);
    }

    private ScrollPane createScrollList(float headerHeight) {
        ScrollPane scrollPane;

        Table table = new Table();

        // Cells are added in the order listImages returns; an empty listing yields an empty table.
        FileHandle[] filesInDir = PuzzleFiles.listImages(categoryId);
        for (int i = 0; i < filesInDir.length; i++) {
            FileHandle file = filesInDir[i];

            table.add(createPuzzleCell(file.nameWithoutExtension())).space(10);

            // Breaks the row after every third cell.
            if ((i + 1) % 3 == 0) {
                table.row();
            }
        }
        scrollPane = new ScrollPane(table);
        // The pane keeps its default origin at the bottom of the stage, so this height ends
        // exactly where the top-aligned header begins.
        scrollPane.setSize(stage.getWidth(), stage.getHeight() - headerHeight);
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    private Table createPuzzleCell(String puzzleId) {
        Table buttonsHolder = new Table();
        buttonsHolder.setBackground(GameServices.sprites.getDrawable(AssetName.container_white));
        buttonsHolder.pad(20);

        // Every image listed needs a sibling file with the _thumb.jpg suffix; the Texture
        // constructor throws if it is missing.
        String path = "puzzles/" + categoryId + "/" + puzzleId + "_thumb.jpg";
        String puzzlePath = "puzzles/" + categoryId + "/" + puzzleId + ".jpg";
        Texture thumbnail = new Texture(Gdx.files.internal(path));
        thumbnails.add(thumbnail);
        Image image = new Image(thumbnail);
        // Fit keeps the aspect ratio inside the square: a 400 by 300 thumbnail in a 176 box
        // becomes 176 by 132.
        Vector2 coords = Scaling.fit.apply(image.getWidth(), image.getHeight(), thumbSize, thumbSize);
        Container container = new Container(image);
        container.setTouchable(Touchable.enabled);
        container.size(coords.x, coords.y);
        container.addListener(new CommandListener(new StartPuzzleAction(this, puzzlePath)));
        buttonsHolder.add(container).size(thumbSize, thumbSize);
        return buttonsHolder;
    }

    private void buildLayout() {
        Table header = createHeader();
        stage.addActor(header);
        ScrollPane puzzlesScrollPane = createScrollList(header.getHeight());
        stage.addActor(puzzlesScrollPane);
    }

    private Table createHeader() {
        Table header = new Table();
        header.pad(10);
        Actor backButton = UiFactory.button().icon(AssetName.back, 64).style(ButtonStyle.round).action(Navigation.to(CategoryScreen.class)).build();
        header.add(backButton).size(100);
        header.add().expand();
        header.add(UiFactory.label(localize("categories." + categoryId), com.ObdaNo.BoxPuzzle.style.LabelStyleType.large).build());
        header.add().expand();
        // An empty 100-wide cell mirrors the back button so the expanding spacers center the
        // title.
        header.add().size(100);
        // Packing first gives the header its natural height, which createScrollList uses to size
        // the pane; only then is the width stretched to the stage.
        header.pack();
        header.setWidth(stage.getWidth());
        header.setPosition(stage.getWidth() / 2, stage.getHeight(), Align.top);
        header.setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
        return header;
    }

    @Override
    public void hide() {
        for (Texture thumbnail : thumbnails) {
            thumbnail.dispose();
        }
    }

    @Override
    public boolean onBack() {
        Navigation.open(CategoryScreen.class);
        return true;
    }
}
