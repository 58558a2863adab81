/*
 * Robolectric tests that drive the whole app through Device and check how it works with the
 * platform: the share chooser, the rate prompt, the exit question on the back key, analytics hits,
 * and a resume with or without a lost GL context. Each test starts the app fresh with Device.start
 * and taps things by the names Device.screen gives them. It then reads the screen text or the
 * messages logged under the GoogleAnalytics tag.
 */
package com.ObdaNo.BoxPuzzle.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.beldator.framework.runtime.GatedAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * BuildFlags.testBuild is static, so without this reset the value one test sets would still
     * hold in the next test run in the same JVM.
     */
    @After
    public void shuffleAgain() {
        BuildFlags.testBuild = false;
    }

    /**
     * Joins every message logged under the GoogleAnalytics tag, one per line, so a test can search
     * them with contains or a regex.
     */
    private static String analytics() {
        StringBuilder hits = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            hits.append(item.msg).append('\n');
        }
        return hits.toString();
    }

    @Test
    public void shareOpensTheChooserWithTheStoreLink() throws Exception {
        Device phone = Device.start();
        phone.tap("icon share");

        // Read only once, because screen() drains the activities started so far and a second call
        // would no longer list the chooser.
        String screen = phone.screen();
        assertTrue(screen, screen.contains("opened android.intent.action.CHOOSER INTENT=[android.intent.action.SEND text/plain"
                + " TEXT=\"Try this sliding picture puzzle! https://play.google.com/store/apps/details?id=com.ObdaNo.BoxPuzzle\"] TITLE=\"Share via\""));
        assertTrue(analytics(), analytics().contains("event: Sliding Puzzle - User action | Share game"));
    }

    @Test
    public void theRatePromptShowsOnceAfterMoreThanTwentyWins() throws Exception {
        BuildFlags.testBuild = true;
        Device phone = Device.start();
        // With 20 games already counted, the win below is the 21st. Tapping tile 8 twice moves it
        // into the slot and back, which puts every tile of the ordered test board in place.
        GameServices.preferences.playedGames.set(20);
        phone.tap("Random");
        phone.tap("Start");
        phone.tap("tile 8");
        phone.tap("tile 8");

        String screen = phone.screen();
        assertTrue(screen, screen.contains("dialog \"Rate the game\": \"Do you like the game? Please rate it.\" [Rate] [Later]"));
        phone.tap("Rate");
        screen = phone.screen();
        assertTrue(screen, screen.contains("opened android.intent.action.VIEW market://details?id=com.ObdaNo.BoxPuzzle"));
        assertTrue(analytics().contains("event: Sliding Puzzle - User action | Rate game"));

        // A second win after a restart must show Bravo! but no dialog. screen() lists a dialog
        // only while one is showing, so this shows the prompt came only once.
        phone.tap("icon restart");
        phone.tap("Yes");
        phone.tap("tile 8");
        phone.tap("tile 8");
        assertTrue(phone.screen().contains("\"Bravo!\""));
        assertFalse(phone.screen().contains("dialog"));
    }

    @Test
    public void theBackKeyAsksBeforeClosingTheApp() throws Exception {
        Device phone = Device.start();
        phone.back();
        assertTrue(phone.screen().contains("\"Exit the game?\""));
        phone.tap("No");
        assertFalse(phone.activity.isFinishing());

        phone.back();
        phone.tap("Yes");
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void exitClosesTheAppAlsoWhenAnInterstitialIsDue() throws Exception {
        Device phone = Device.start();
        // Sets the private started flag of the ad manager's GatedAction by reflection, the state
        // the test calls an interstitial being due; exit must still finish the activity.
        Field started = GatedAction.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(GameServices.adManager, true);

        phone.back();
        phone.tap("Yes");
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void screensTimingsAndEventsReachAnalytics() throws Exception {
        Device phone = Device.start();
        phone.tap("Gallery");
        phone.tap("Animals");

        String hits = analytics();
        assertTrue(hits, hits.contains("screen: Sliding Puzzle - Main"));
        // The startup time varies, so it is matched as digits; (?s) lets .* run over the newlines
        // between hits.
        assertTrue(hits, hits.matches("(?s).*timing: Sliding Puzzle - Technical \\| Startup \\| \\d+ \\| null.*"));
        assertTrue(hits, hits.contains("screen: Sliding Puzzle - Category selection"));
    }

    @Test
    public void resumeReloadsOnlyLostTextures() throws Exception {
        Device phone = Device.start();
        phone.tap("Gallery");
        CategoryScreen gallery = (CategoryScreen) phone.current();
        // With the context kept, the same CategoryScreen object stays current. With it lost,
        // GameApp, the screen finishLoading waits out, shows until loading ends, and the app then
        // opens on the setup screen rather than the gallery.
        phone.leaveAndReturn(false);
        assertSame(gallery, phone.current());

        phone.leaveAndReturn(true);
        assertTrue(phone.current() instanceof GameApp);
        phone.finishLoading();
        assertTrue(phone.current() instanceof GameSetupScreen);
    }
}
