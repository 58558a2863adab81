/*
 * Robolectric tests of the setup screen and its gallery: choosing a board size, a random or a
 * gallery picture, moving back through the gallery, the layout of a large category, and starting
 * without a picture. Tests tap by the names Device.screen gives, where a picture shows as its file
 * path. They check both the screen text and the values stored in GameServices.preferences.
 */
package com.ObdaNo.BoxPuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FilenameFilter;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {

    /**
     * The line screen() writes for the stored picture, so a test can check that the preview shows
     * whatever path was saved.
     */
    private static String preview() {
        return "picture " + GameServices.preferences.selectedImagePath.get();
    }

    @Test
    public void boardSizeIsCheckedAloneAndKeptAfterARestart() throws Exception {
        Device phone = Device.start();
        phone.tap("6x4");
        phone.tap("5x4");

        assertEquals("_5x4", GameServices.preferences.selectedGridSize.get());
        // Device.launch starts a new activity without clearing PreferencesCache as start does, so
        // the saved size must come back from storage.
        String screen = Device.launch().screen();
        assertTrue(screen, screen.contains("\"5x4\" [checked]"));
        // Counts the [checked] marks: split yields one more piece than there are separators, so
        // text with a single mark gives 2 pieces and a count of 1, meaning 6x4 lost its check.
        assertEquals(screen, 1, screen.split("\\[checked]").length - 1);
    }

    @Test
    public void randomStoresABundledPictureAndPreviewsIt() throws Exception {
        Device phone = Device.start();
        phone.tap("Random");

        assertTrue(GameServices.preferences.selectedImagePath.get().matches("puzzles/(animals|shapes)/[a-z]+\\.jpg"));
        assertTrue(phone.screen().contains(preview()));
    }

    @Test
    public void galleryPicksAPictureOfACategory() throws Exception {
        Device phone = Device.start();
        phone.tap("Gallery");
        String categories = phone.screen();
        assertTrue(categories, categories.startsWith("CategoryScreen"));
        for (String shown : new String[] {"picture puzzles/animals/cat_thumb.jpg", "\"Animals\"", "picture puzzles/shapes/circle_thumb.jpg", "\"Shapes\""}) {
            assertTrue(shown, categories.contains(shown));
        }

        phone.tap("Shapes");
        String puzzles = phone.screen();
        assertTrue(puzzles, puzzles.startsWith("CategoryPuzzleScreen") && puzzles.contains("\"Shapes\"")
                && puzzles.contains("picture puzzles/shapes/circle_thumb.jpg") && puzzles.contains("picture puzzles/shapes/stripes_thumb.jpg"));
        // Tapping a thumbnail stores the full picture's path, square_thumb.jpg becoming
        // square.jpg, and goes straight back to the setup screen.
        phone.tap("picture puzzles/shapes/square_thumb.jpg");

        assertEquals("puzzles/shapes/square.jpg", GameServices.preferences.selectedImagePath.get());
        assertTrue(phone.current() instanceof GameSetupScreen);
        assertTrue(phone.screen().contains(preview()));
    }

    @Test
    public void galleryThumbnailsAndBackLeadBackToTheSetupScreen() throws Exception {
        Device phone = Device.start();
        // Counted before any gallery screen opens; the same count at the end means every texture
        // the gallery screens loaded was disposed when they were left.
        int textures = Texture.getNumManagedTextures();
        // The placeholder picture opens the gallery as the Gallery button does, and a category's
        // thumbnail opens its pictures as its name does.
        phone.tap("picture puzzles/nopuzzle.png");
        assertTrue(phone.current() instanceof CategoryScreen);
        phone.tap("picture puzzles/animals/cat_thumb.jpg");
        assertTrue(phone.screen().contains("picture puzzles/animals/fish_thumb.jpg"));

        // The icon back and the back key each go one screen back: from pictures to categories, and
        // from categories to setup.
        phone.tap("icon back");
        assertTrue(phone.current() instanceof CategoryScreen);
        phone.tap("Animals");
        phone.back();
        assertTrue(phone.current() instanceof CategoryScreen);
        phone.back();
        assertTrue(phone.current() instanceof GameSetupScreen);
        phone.tap("Gallery");
        phone.tap("icon back");
        assertTrue(phone.current() instanceof GameSetupScreen);
        // Nothing was picked, so the stored path is still the placeholder shown on a fresh start.
        assertEquals("puzzles/nopuzzle.png", GameServices.preferences.selectedImagePath.get());
        assertEquals(textures, Texture.getNumManagedTextures());
    }

    @Test
    public void aLargeCategoryKeepsThreePicturesToARow() throws Exception {
        Device phone = Device.start();
        Files files = Gdx.files;
        FileHandle[] pictures = new FileHandle[24];
        Arrays.fill(pictures, files.internal("puzzles/shapes/circle.jpg"));
        // Replaces Gdx.files with a proxy. Any call whose first argument is the shapes folder gets
        // a handle whose list returns 24 copies of circle.jpg. Every other call goes to the real
        // Files, and the null check covers methods without arguments.
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
                (proxy, method, args) -> args != null && "puzzles/shapes/".equals(args[0]) ? new FileHandle("shapes") {
                    @Override
                    public FileHandle[] list(FilenameFilter filter) {
                        return pictures;
                    }
                } : method.invoke(files, args));
        phone.tap("Gallery");
        phone.tap("Shapes");

        Set<String> columns = new HashSet<>();
        // screen() writes each thumbnail as "at x,y". The distinct x values are the columns, so
        // the 24 thumbnails must fall into exactly 3 of them.
        Matcher m = Pattern.compile("picture puzzles/shapes/circle_thumb.jpg at (\\d+),").matcher(phone.screen());
        while (m.find()) {
            columns.add(m.group(1));
        }
        assertEquals(columns.toString(), 3, columns.size());
    }

    @Test
    public void startWithoutAPictureAsksForOne() throws Exception {
        Device phone = Device.start();
        // Device.start cleared the settings, so no picture has been chosen, and Start must keep
        // the setup screen and show the message.
        phone.tap("Start");

        assertTrue(phone.current() instanceof GameSetupScreen);
        assertTrue(phone.screen().contains("\"Please select a picture first.\""));
        phone.tap("OK");
        assertFalse(phone.screen().contains("Please select a picture first."));
    }
}
