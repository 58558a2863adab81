/*
 * Listens to the interstitial and, when an ad closes, finishes the activity if the adapter's
 * finishOnClose flag is set. AdMobAdapter sets that flag from its latest setShowing call.
 */
package com.ObdaNo.BoxPuzzle.platform.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final AdMobAdapter adapter;

    private final Activity activity;

    AdCloseListener(AdMobAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (adapter.finishOnClose)
            activity.finish();
    }
}
