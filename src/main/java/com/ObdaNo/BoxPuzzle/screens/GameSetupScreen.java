/*
 * Builds the main setup menu: a logo, a board-size picker, an image preview with three image
 * options, and a start and share row, all stacked in one full-screen table. The constructor builds
 * the layout first, then reports startup timing at most once and a screen view to analytics. The
 * size buttons and the image choices read and write the shared preferences. The preview's
 * container and texture are kept in fields so RandomPuzzleListener can swap the preview in place.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.BoardSize;
import com.ObdaNo.BoxPuzzle.PuzzleGame;
import com.ObdaNo.BoxPuzzle.Screens;
import com.ObdaNo.BoxPuzzle.Timings;
import com.ObdaNo.BoxPuzzle.actions.NewGameAction;
import com.ObdaNo.BoxPuzzle.actions.ShareAction;
import com.ObdaNo.BoxPuzzle.actions.StartGameAction;
import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.dialog.ConfirmDialog;
import com.ObdaNo.BoxPuzzle.style.ButtonStyle;
import com.ObdaNo.BoxPuzzle.style.LabelStyleType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;
import com.beldator.framework.commands.Command;
import com.beldator.framework.command.CommandListener;
import com.beldator.framework.command.navigation.Navigation;
import com.beldator.framework.ui.UiFactory;

public class GameSetupScreen extends BaseScreen {

  /**
   * Padding applied on all four sides of every cell of the main table, so adjacent sections end up
   * 15 + 15 = 30 apart.
   */
  private static int cellPadding = 15;
  /**
   * Package-visible because RandomPuzzleListener fits new previews into the same box; previews are
   * fitted to previewSize - 30, which is 220.
   */
  static int previewSize = 250;
  private static int optionWidth = 340;
  private static int sideSize = 100;
  /**
   * 100 * 0.64 = 64.0, so the cast gives 64.
   */
  private static int shareButtonSize = (int) (sideSize * .64f);

  /**
   * Set by createPreview while the layout is built; RandomPuzzleListener changes its actor and
   * size, so it must exist before the random button is pressed.
   */
  Container previewContainer;
  /**
   * The preview's texture, disposed when RandomPuzzleListener replaces the preview or the screen is
   * hidden.
   */
  Texture previewTexture;

  public GameSetupScreen() {
    buildLayout();

    // The flag lives in gameStats, not in this screen, so once it is set, later instances skip the
    // timing report.
    if (!GameServices.gameStats.isStartupTracked()) {
      GameServices.gameStats.markStartupTracked();
      // Elapsed time is the current nano time minus the game's recorded start, converted to
      // milliseconds; a start 2,500,000,000 ns ago reports 2500 ms.
      long msSinceStartup = TimeUtils.nanosToMillis(TimeUtils.timeSinceNanos(((PuzzleGame) GameServices.getGame()).getServices().getStartTime()));
      GameServices.analyticsTracker.trackTiming(Timings.startupEvent, msSinceStartup, null);
    }
    GameServices.analyticsTracker.trackScreen(Screens.mainScreen);
  }


  /**
   * Every button made here uses the yellow-bordered label style; only the button style and the
   * command vary.
   */
  private Button createButton(String text, Command listener, ButtonStyle style) {
    return UiFactory.button()
        .style(style)
        .label(UiFactory.label(text)
            .style(LabelStyleType.buttonBorderYellow)
            .build())
        .action(listener)
        .build();
  }

  private Container createPreview(Image imagePreview) {
    // Scaling.fit keeps the aspect ratio inside a 220 by 220 box: a 1000 by 500 image scales by
    // min(220/1000, 220/500) = 0.22 to 220 by 110.
    Vector2 resizedSize = Scaling.fit.apply(imagePreview.getWidth(), imagePreview.getHeight(), previewSize - 30, previewSize - 30);
    previewContainer = new Container(imagePreview);
    previewContainer.size(resizedSize.x, resizedSize.y);
    previewContainer.setBackground(GameServices.sprites.getDrawable(AssetName.container_white));
    // Tapping the preview opens the category screen, the same as the gallery button.
    previewContainer.addListener(new CommandListener(Navigation.to(CategoryScreen.class)));
    return previewContainer;
  }

  private void buildLayout() {

    Table table = new Table();

    // The sections are built before any is added; buildImageSection also sets previewContainer and
    // previewTexture as a side effect.
    Actor title = buildTitle();
    Actor sizeSection = buildSizeSection();
    Actor imageSection = buildImageSection();
    Actor buttonSection = buildStartSection();

    table.defaults()
        .expandX().fillX()
        .padLeft(cellPadding)
        .padRight(cellPadding)
        .padTop(cellPadding)
        .padBottom(cellPadding);

    // The empty expanding rows at the top and bottom take all spare height, which centres the
    // content vertically.
    table.add().expand();
    table.row();
    // Overrides the defaults so the logo keeps its own size and stays centred instead of
    // stretching to the full width.
    table.add(title).expand(false, false).fill(false);
    table.row();
    // An empty row still gets the default padding, which adds space between the title and the size
    // section.
    table.add();
    table.row();
    table.add(sizeSection);
    table.row();
    table.add(imageSection);
    table.row();
    table.add(buttonSection);
    table.row();
    table.add().expand();
    table.setFillParent(true);
    stage.addActor(table);
  }

  private Table buildTitle() {
    Table titleArea = new Table();
    Image image = new Image(GameServices.sprites.getLogo());
    titleArea.add(image).size(500, 252);
    titleArea.setBackground(GameServices.sprites.getDrawable(AssetName.container_white));
    return titleArea;
  }

  private Table buildSizeSection() {

    Table sizeSection = new Table();

    Table defaultHeader = new Table();

    // title
    Label labelTitle = UiFactory.label(localize("config.size"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    defaultHeader.add(labelTitle)
        .expandX()
        .fillX()
        .padTop(-20)
        .padBottom(-10);
    defaultHeader.setBackground(GameServices.sprites.getDrawable(AssetName.menu_header_bg));
    sizeSection.add(defaultHeader).expandX().fillX().spaceBottom(10);
    sizeSection.row();

    //options
    Table options = new Table();
    Label label3x3 = UiFactory
        .label(localize("config.size.3x3"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    Button button3x3 = UiFactory
        .button()
        .label(label3x3)
        .style(ButtonStyle.default_checkable)
        .action(GameServices.preferences.selectedGridSize.selectAction(BoardSize._3x3.name()))
        .build();
    Label label4x4 = UiFactory
        .label(localize("config.size.4x4"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    Button button4x4 = UiFactory
        .button()
        .label(label4x4)
        .style(ButtonStyle.default_checkable)
        .action(GameServices.preferences.selectedGridSize.selectAction(BoardSize._4x4.name()))
        .build();
    Label label5x4 = UiFactory
        .label(localize("config.size.5x4"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    Button button5x4 = UiFactory
        .button()
        .label(label5x4)
        .style(ButtonStyle.default_checkable)
        .action(GameServices.preferences.selectedGridSize.selectAction(BoardSize._5x4.name()))
        .build();
    Label label6x4 = UiFactory
        .label(localize("config.size.6x4"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    Button button6x4 = UiFactory
        .button()
        .label(label6x4)
        .style(ButtonStyle.default_checkable)
        .action(GameServices.preferences.selectedGridSize.selectAction(BoardSize._6x4.name()))
        .build();

    // ButtonGroup defaults to exactly one checked button, so the group is formed first and
    // checking the stored size unchecks whichever button was checked before.
    ButtonGroup sizeGroup = new ButtonGroup(button3x3, button4x4, button5x4, button6x4);
    // BoardSize.valueOf throws IllegalArgumentException if the stored preference is not the name
    // of a BoardSize constant.
    button3x3.setChecked(BoardSize.valueOf(GameServices.preferences.selectedGridSize.get()) == BoardSize._3x3);
    button4x4.setChecked(BoardSize.valueOf(GameServices.preferences.selectedGridSize.get()) == BoardSize._4x4);
    button5x4.setChecked(BoardSize.valueOf(GameServices.preferences.selectedGridSize.get()) == BoardSize._5x4);
    button6x4.setChecked(BoardSize.valueOf(GameServices.preferences.selectedGridSize.get()) == BoardSize._6x4);
    
    // Each size button is 140 wide with 20 between neighbours; the last one has no right pad.
    options.add(button3x3).width(140).padRight(20);
    options.add(button4x4).width(140).padRight(20);
    options.add(button5x4).width(140).padRight(20);
    options.add(button6x4).width(140);
    sizeSection.add(options).expandX();

    sizeSection.setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
    return sizeSection;
  }

  private Table buildImageSection() {

    Image imagePreview;
    try {
      //Try to load image
      if (GameServices.preferences.selectedImagePath.get().equals("custom.img")) {
        imagePreview = new Image(
            new Texture(Gdx.files.local(GameServices.preferences.selectedImagePath.get()))
        );
      } else {
        imagePreview = new Image(
            new Texture(Gdx.files.internal(GameServices.preferences.selectedImagePath.get()))
        );
      }
    } catch (Exception e) {

      //The selected image could not be loaded
      Gdx.app.log(getClass().getName(), "Preview not found");

      //Load the NotFound preview
      GameServices.preferences.selectedImagePath.set("puzzles/nopuzzle.png");
      imagePreview = new Image(new Texture(Gdx.files.internal(GameServices.preferences.selectedImagePath.get())));
    }
    // Image(Texture) wraps the texture in a TextureRegionDrawable, so this cast holds.
    previewTexture = ((TextureRegionDrawable) imagePreview.getDrawable()).getRegion().getTexture();

    Table section = new Table();

    Table defaultHeader = new Table();

    // title
    Label labelTitle = UiFactory.label(localize("config.image"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    defaultHeader.add(labelTitle)
        .expandX()
        .fillX()
        .padTop(-20)
        .padBottom(-10);
    defaultHeader.setBackground(GameServices.sprites.getDrawable(AssetName.menu_header_bg));
    section.add(defaultHeader).expandX().fillX().spaceBottom(10);
    section.row();

    //options
    Table options = new Table();
    // Three empty uniform cells share the spare width equally, spacing the preview and the option
    // buttons evenly.
    options.add().expandX().uniform();
    // The cell is 250 square while the image inside is at most 220, leaving a margin on the white
    // background.
    options.add(createPreview(imagePreview)).size(previewSize).spaceRight(10);
    options.add().expandX().uniform();
    options.add(buildImageOptions());
    options.add().expandX().uniform();
    section.add(options).expandX().fillX();

    section.setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
    return section;
  }


  private Table buildImageOptions() {
    //######  IMAGE OPTIONS ################
    Table imageOptions = new Table();

    // Random swaps the preview in place through RandomPuzzleListener; gallery opens the category
    // screen; custom runs NewGameAction with this screen.
    imageOptions.add(createButton(localize("config.image.random"),
        new RandomPuzzleListener(this), ButtonStyle.defaultstyle))
        .spaceBottom(5)
        .width(optionWidth);
    imageOptions.row();
    imageOptions.add(createButton(localize("config.image.gallery"),
        Navigation.to(CategoryScreen.class), ButtonStyle.defaultstyle))
        .spaceBottom(5)
        .width(optionWidth);

    imageOptions.row();
    imageOptions.add(createButton(localize("config.image.custom"),
        new NewGameAction(this), ButtonStyle.alternate))
        .width(optionWidth);

    return imageOptions;
  }


  private Table buildStartSection() {

    Table startTable = new Table();

    startTable.defaults()
        .expandY().fillY();


    // An empty cell as wide as the share button balances it, so with the two expanding cells the
    // start button stays centred.
    startTable.add().width(sideSize);

    startTable.add().expand();

    //Start
    Label startButtonText = UiFactory.label(localize("game.start"))
        .style(LabelStyleType.buttonBorderYellowLarge)
        .build();
    startTable.add(UiFactory.button().label(startButtonText).action(new StartGameAction()).build())
        .width(300);

    startTable.add().expand();

    //Share
    startTable.add(UiFactory.button().icon(AssetName.share, shareButtonSize).style(ButtonStyle.round)
        .action(new ShareAction(
            GameServices.strings.get("shareVia"),
            GameServices.strings.get("sharePuzzle"),
            "https://play.google.com/store/apps/details?id=com.ObdaNo.BoxPuzzle"))
        .build()).size(sideSize);

    startTable.setBackground(GameServices.sprites.getDrawable(AssetName.main_section_bg));
    return startTable;
  }

  @Override
  public boolean onBack() {
    // A new dialog is built and shown on each back press.
    ConfirmDialog exitDialog = new ConfirmDialog(localize("exitGame"), GameServices.adManager.createCallback());
    exitDialog.show(stage);

    return true;
  }

  @Override
  public void hide() {
    // Every return to this menu builds a new screen, so this preview is not shown again.
    previewTexture.dispose();
  }

  public void showLoading() {
    Image overlay = new Image(GameServices.sprites.getDrawable(AssetName.white_overlay_transparent));
    // The overlay covers the whole stage and, added after the layout table, draws over it; nothing
    // here removes it.
    overlay.setSize(stage.getWidth(), stage.getHeight());

    Label loading = UiFactory.label(localize("loading"))
        .style(LabelStyleType.large)
        .build();
    // Align.center places the label's centre, not its corner, at the stage's midpoint.
    loading.setPosition(stage.getWidth() / 2, stage.getHeight() / 2, Align.center);

    stage.addActor(overlay);
    stage.addActor(loading);
  }
}
