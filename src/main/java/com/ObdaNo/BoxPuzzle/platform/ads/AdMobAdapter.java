/*
 * Bridges the toggle framework to the AdMob banner and interstitial by posting messages to an
 * Android handler, so the ad work runs on that handler's thread. Each message carries the same
 * array: verbose flag, banner, interstitial, a showing flag, and the adapter itself. onShown calls
 * reset on the shared ad gate in GameServices.
 */
package com.ObdaNo.BoxPuzzle.platform.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.beldator.framework.b.a.ToggleBase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdapter extends ToggleBase {

    private AdView banner;
    private InterstitialAd interstitial;
    private Handler handler;

    boolean finishOnClose;

    public AdMobAdapter(Activity activity, Handler handler, boolean isEnabled, AdView banner, InterstitialAd interstitial) {
        super(isEnabled);

        this.handler = handler;
        this.banner = banner;
        this.interstitial = interstitial;

        // With a null interstitial no close listener is attached, so closing an ad cannot finish
        // the activity.
        if (this.interstitial != null)
            this.interstitial.setAdListener(new AdCloseListener(this, activity));
    }

    @Override
    public void onLoaded() {
        Message m = Message.obtain();
        m.what = 11;
        // Sent as message 11 when loaded; the showing slot is always false here.
        m.obj = new Object[] {BuildFlags.verboseLogging, banner, interstitial, false, this};
        handler.sendMessage(m);
    }

    @Override
    public void setLoading(boolean loading) {
        Message m = Message.obtain();
        m.what = 1;
        m.obj = new Object[] {BuildFlags.verboseLogging, banner, interstitial, false, this};
        handler.sendMessage(m);
    }

    @Override
    public void onShown() {
        GameServices.adManager.reset();
    }

    @Override
    public void setShowing(boolean showing) {
        // Stored before the message is sent, so AdCloseListener sees the latest value when the ad
        // closes.
        finishOnClose = showing;
        Message m = Message.obtain();
        m.what = 12;
        m.obj = new Object[] {BuildFlags.verboseLogging, banner, interstitial, showing, this};
        handler.sendMessage(m);
    }
}
