package com.ObdaNo.BoxPuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.core.GameServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {

    private static String preview() {
        return "picture " + GameServices.preferences.selectedImagePath.get();
    }

    @Test
    public void boardSizeIsCheckedAloneAndKeptAfterARestart() throws Exception {
        Device phone = Device.start();
        phone.tap("6x4");
        phone.tap("5x4");

        assertEquals("_5x4", GameServices.preferences.selectedGridSize.get());
        String screen = Device.launch().screen();
        assertTrue(screen, screen.contains("\"5x4\" [checked]"));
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
        phone.tap("picture puzzles/shapes/square_thumb.jpg");

        assertEquals("puzzles/shapes/square.jpg", GameServices.preferences.selectedImagePath.get());
        assertTrue(phone.current() instanceof GameSetupScreen);
        assertTrue(phone.screen().contains(preview()));
    }

    @Test
    public void galleryThumbnailsAndBackLeadBackToTheSetupScreen() throws Exception {
        Device phone = Device.start();
        phone.tap("picture puzzles/nopuzzle.png");
        assertTrue(phone.current() instanceof CategoryScreen);
        phone.tap("picture puzzles/animals/cat_thumb.jpg");
        assertTrue(phone.screen().contains("picture puzzles/animals/fish_thumb.jpg"));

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
        assertEquals("puzzles/nopuzzle.png", GameServices.preferences.selectedImagePath.get());
    }

    @Test
    public void startWithoutAPictureAsksForOne() throws Exception {
        Device phone = Device.start();
        phone.tap("Start");

        assertTrue(phone.current() instanceof GameSetupScreen);
        assertTrue(phone.screen().contains("\"Please select a picture first.\""));
        phone.tap("OK");
        assertFalse(phone.screen().contains("Please select a picture first."));
    }
}
