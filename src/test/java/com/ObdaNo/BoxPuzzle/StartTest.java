/*
 * Starts the app on a simulated device and checks the screen after loading: the logo, four board
 * sizes with 3x3 checked, three picture sources, the placeholder picture, Start and the share
 * icon.
 */
package com.ObdaNo.BoxPuzzle;

import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.screens.GameSetupScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadingScreenHandsOverToTheSetupScreen() throws Exception {
        Device phone = Device.start();

        assertTrue(phone.current() instanceof GameSetupScreen);
        String screen = phone.screen();
        // Each fragment is looked up in the text dump of the screen; a failure prints the whole
        // dump.
        for (String shown : new String[] {"picture images/logo.png", "\"3x3\" [checked]", "\"4x4\"", "\"5x4\"", "\"6x4\"",
                "\"Random\"", "\"Gallery\"", "\"Custom\"", "picture puzzles/nopuzzle.png", "\"Start\"", "icon share"}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
    }
}
