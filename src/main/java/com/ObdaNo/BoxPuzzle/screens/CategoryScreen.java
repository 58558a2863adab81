/*
 * Shows each entry that listCategories returns as a two-column grid of cards, each with its first
 * image's thumbnail and a localized name button, under a header with a back button. Both the
 * thumbnail and the name button navigate to CategoryPuzzleScreen with the category id, while the
 * header button and the back key go to GameSetupScreen. Thumbnail textures are collected while
 * cards are built and disposed in hide.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.PuzzleFiles;
import com.ObdaNo.BoxPuzzle.Screens;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.ButtonStyle;
import com.ObdaNo.BoxPuzzle.style.LabelStyleType;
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
import com.beldator.framework.utils.CollectionUtils;

public class CategoryScreen extends BaseScreen {

    /**
     * Static and overwritten by each constructor, so all instances share the latest value.
     */
    private static int thumbSize = 250;
    /**
     * Disposed when the screen is hidden: each visit builds a new screen.
     */
    private final Array<Texture> thumbnails = new Array<>();

    public CategoryScreen() {
        // Two columns with room for padding and spacing: a 720-wide stage gives (720 - 160) / 2 =
        // 280.
        thumbSize = (int) ((stage.getWidth() - 100 - 60) / 2);
        buildLayout();
        GameServices.analyticsTracker.trackScreen(Screens.categoryScreen);
    }

    private ScrollPane createScrollList(float headerHeight) {
        ScrollPane scrollPane;
        Table table = new Table();
        table.padTop(20);
        FileHandle[] filesInDir = PuzzleFiles.listCategories();
        for (int i = 0; i < filesInDir.length; i++) {
            FileHandle file = filesInDir[i];

            // The entry's full name, extension included, is used as the category id for paths,
            // string keys and navigation.
            table.add(createCategoryCell(file.name())).space(10);

            // Breaks the row after every second cell.
            if ((i + 1) % 2 == 0) {
                table.row();
            }
        }
        scrollPane = new ScrollPane(table);
        // At the default origin this height stops where the top-aligned header begins.
        scrollPane.setSize(stage.getWidth(), stage.getHeight() - headerHeight);
        return scrollPane;
    }

    private Table createCategoryCell(String categoryId) {
        Table buttonsHolder = new Table();
        buttonsHolder.setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
        buttonsHolder.pad(20);
        // The first entry of the category's image listing supplies the card thumbnail, so the
        // listing's order decides which image represents the category.
        String thumbName = CollectionUtils.first(PuzzleFiles.listImages(categoryId)).nameWithoutExtension();
        Texture thumbnail = new Texture(Gdx.files.internal("puzzles/" + categoryId + "/" + thumbName + "_thumb.jpg"));
        thumbnails.add(thumbnail);
        Image image = new Image(thumbnail);
        // Thirty pixels are kept as a margin inside the square: with thumbSize 280 a 400 by 300
        // thumbnail fits into 250 and becomes 250 by 187.5.
        Vector2 coords = Scaling.fit.apply(image.getWidth(), image.getHeight(), thumbSize - 30, thumbSize - 30);
        Container container = new Container(image);
        container.setTouchable(Touchable.enabled);
        container.size(coords.x, coords.y);
        container.setBackground(GameServices.sprites.getDrawable(AssetName.container_white));
        container.addListener(new CommandListener(Navigation.to(CategoryPuzzleScreen.class, categoryId)));
        buttonsHolder.add(container).size(thumbSize, thumbSize).spaceBottom(20);
        buttonsHolder.row();
        buttonsHolder.add(UiFactory.textButton(localize("categories." + categoryId))
                .action(Navigation.to(CategoryPuzzleScreen.class, categoryId)).build()).width(thumbSize);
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
        Actor backButton = UiFactory.button().icon(AssetName.back, 64).style(ButtonStyle.round).action(Navigation.to(GameSetupScreen.class)).build();
        header.add(backButton).size(100);
        header.add().expand();
        header.add(UiFactory.label(localize("categories.title"), LabelStyleType.large).build());
        header.add().expand();
        // This empty cell balances the 100-wide back button so the spacers center the title.
        header.add().size(100);
        // Pack sets the natural height that createScrollList subtracts; the width is stretched to
        // the stage afterwards.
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
        Navigation.open(GameSetupScreen.class);
        return true;
    }
}
