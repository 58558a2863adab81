/*
 * Drives the Custom picture source: tapping it shows Loading... and starts a chooser for images,
 * and answerPicker sends back a file. A readable file is stored as custom.img and becomes the
 * selected picture; a cancel or an unreadable file keeps the previous picture and preference.
 */
package com.ObdaNo.BoxPuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ObdaNo.BoxPuzzle.core.GameServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class CustomPictureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPickedPictureIsPreviewedAndPlayed() throws Exception {
        Device phone = Device.start();
        phone.tap("Custom");
        assertTrue(phone.screen().contains("\"Loading...\""));
        // The chooser carries the real request as its EXTRA_INTENT.
        Intent chooser = shadowOf(phone.activity).peekNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        phone.answerPicker(new File("src/main/assets/puzzles/animals/dog.jpg"));

        assertEquals("custom.img", GameServices.preferences.selectedImagePath.get());
        String screen = phone.screen();
        assertTrue(screen, screen.startsWith("GameSetupScreen") && screen.contains("picture custom.img") && !screen.contains("Loading"));
        phone.tap("Start");
        assertTrue(phone.current() instanceof GameScreen);
    }

    @Test
    public void aCancelledOrUnreadablePickKeepsThePicture() throws Exception {
        Device phone = Device.start();
        phone.tap("Random");
        String before = GameServices.preferences.selectedImagePath.get();

        phone.tap("Custom");
        // A result for another request code arrives first; the screen must stay loading, so it is
        // not taken for the picker's answer.
        phone.activity.startActivityForResult(new Intent("sign in"), 9001);
        Intent signIn = shadowOf(phone.activity).getNextStartedActivityForResult().intent;
        shadowOf(phone.activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // One frame lets that result be processed before the check.
        phone.frames(1);
        assertTrue(phone.screen().contains("\"Loading...\""));
        // Null answers the picker with no file, as a cancel does.
        phone.answerPicker(null);
        assertTrue(phone.screen().contains("picture " + before));

        phone.tap("Custom");
        // A file that does not exist in the empty temporary folder, so reading fails.
        phone.answerPicker(new File(folder.getRoot(), "missing.jpg"));
        String screen = phone.screen();
        // Loading must clear even when reading fails.
        assertTrue(screen, screen.contains("picture " + before) && !screen.contains("Loading"));
        assertEquals(before, GameServices.preferences.selectedImagePath.get());
    }
}
