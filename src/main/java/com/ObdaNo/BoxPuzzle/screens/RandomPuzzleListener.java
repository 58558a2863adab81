/*
 * Picks a random image from a random puzzle category, stores its path as the selected image, and
 * shows it in the setup screen's preview in place of the old one, disposing the replaced texture.
 */
package com.ObdaNo.BoxPuzzle.screens;

import com.ObdaNo.BoxPuzzle.PuzzleFiles;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.beldator.framework.commands.Command;

import java.util.Random;

class RandomPuzzleListener implements Command {
  final GameSetupScreen screen;

  RandomPuzzleListener(GameSetupScreen screen) {
    this.screen=screen;
  }

  @Override
  public void execute(){
    Random r = new Random();
    String category;
    String puzzle;
    FileHandle[] categories = PuzzleFiles.listCategories();
    // Needs at least one category, and at least one image in the chosen one, because
    // Random.nextInt rejects a bound of zero.
    FileHandle categoryDir = categories[r.nextInt(categories.length)];
    category = categoryDir.name();
    FileHandle[] images = PuzzleFiles.listImages(category);
    FileHandle imageFile = images[r.nextInt(images.length)];
    puzzle = imageFile.name();
    String filename = "puzzles/"+category+"/"+puzzle;

    GameServices.preferences.selectedImagePath.set(filename);
    // The path is read back from preferences, so the image loaded is the one just stored.
    Texture texture = new Texture(Gdx.files.internal(GameServices.preferences.selectedImagePath.get()));
    Image imagePreview = new Image(texture);
    // Fitted to the same 220 by 220 box that createPreview uses.
    Vector2 resizedSize = Scaling.fit.apply(imagePreview.getWidth(), imagePreview.getHeight(), GameSetupScreen.previewSize - 30, GameSetupScreen.previewSize - 30);
    screen.previewContainer.setActor(imagePreview);
    // The replaced preview is not shown again.
    screen.previewTexture.dispose();
    screen.previewTexture = texture;
    // Resized after the swap so the container matches the new image's aspect ratio.
    screen.previewContainer.size(resizedSize.x, resizedSize.y);
  }
}
