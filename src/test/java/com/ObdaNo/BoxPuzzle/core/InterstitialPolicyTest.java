/*
 * Checks when an interstitial may start. Instead of waiting, the private last-shown time is moved
 * back by reflection: 300_001 ms is five minutes plus one, 299_000 one second short. The first
 * test gets there through wins on a real board, the second calls the policy directly.
 */
package com.ObdaNo.BoxPuzzle.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.badlogic.gdx.utils.TimeUtils;
import com.beldator.framework.b.a.ToggleBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPolicyTest {

    /**
     * Sets lastInterstitialTime to now minus millis, as if the last interstitial had shown that
     * long ago.
     */
    private static void lastShownAgo(InterstitialPolicy policy, long millis) throws Exception {
        Field last = InterstitialPolicy.class.getDeclaredField("lastInterstitialTime");
        last.setAccessible(true);
        last.setLong(policy, TimeUtils.millis() - millis);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own runtime class, not at inherited fields.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @After
    public void shuffleAgain() {
        // Tests that set testBuild put it back, so later tests get shuffled boards.
        BuildFlags.testBuild = false;
    }

    @Test
    public void aWinStartsTheGateOnlyWhenThePolicyAllowsAndShowingResetsIt() throws Exception {
        // With testBuild the board starts ordered, so tapping tile 8 twice wins a game.
        BuildFlags.testBuild = true;
        Device phone = Device.start();
        InterstitialPolicy policy = (InterstitialPolicy) field(GameServices.adManager, "condition");
        phone.tap("Random");
        phone.tap("Start");
        phone.tap("icon restart");
        phone.tap("Yes");
        phone.tap("tile 8");
        phone.tap("tile 8");
        assertFalse((Boolean) field(GameServices.adManager, "started"));

        // The first win did not start the gate; with the last show pushed past five minutes, the
        // next win does.
        lastShownAgo(policy, 300_001);
        phone.tap("icon restart");
        phone.tap("Yes");
        phone.tap("tile 8");
        phone.tap("tile 8");
        assertTrue((Boolean) field(GameServices.adManager, "started"));

        ((ToggleBase) GameServices.platform.getAdAdapters().get("AdMob")).onShown();
        assertFalse((Boolean) field(GameServices.adManager, "started"));
        assertFalse(policy.canStart());
    }

    @Test
    public void anInterstitialNeedsTwoGamesFiveMinutesAndFewerThanThreeShown() throws Exception {
        Device.start();
        InterstitialPolicy policy = new InterstitialPolicy();
        GameStats stats = GameServices.gameStats;
        stats.incrementGamesPlayed();
        stats.incrementGamesPlayed();
        assertFalse("the first waits 90 seconds after start", policy.canStart());
        lastShownAgo(policy, 300_001);
        assertTrue(policy.canStart());

        // After one onReset, a single further game is not enough and a second is.
        policy.onReset();
        lastShownAgo(policy, 300_001);
        stats.incrementGamesPlayed();
        assertFalse("one game since the last", policy.canStart());
        stats.incrementGamesPlayed();
        assertTrue(policy.canStart());
        lastShownAgo(policy, 299_000);
        assertFalse("under five minutes since the last", policy.canStart());

        // Two more resets make three shown, so even enough games and time give false.
        policy.onReset();
        policy.onReset();
        stats.incrementGamesPlayed();
        stats.incrementGamesPlayed();
        lastShownAgo(policy, 300_001);
        assertFalse("three shown", policy.canStart());
    }
}
