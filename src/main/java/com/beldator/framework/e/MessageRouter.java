/*
 * Subclasses only supply onUnhandled; every known code is handled here. The handler is bound to
 * the main looper, so handleMessage runs on the UI thread whichever thread sends the message,
 * which the ad views, dialogs and activity starts rely on. Each message's obj must be the array
 * its code expects, or the cast or the index fails.
 */
package com.beldator.framework.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.beldator.framework.b.a.ToggleBase;
import com.beldator.framework.c.VoidCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Carries out on the UI thread what the adapters send. Ads (payload verbose, banner, interstitial,
 * flag, adapter): 1 loads the ads, 11 gets the interstitial ready, 12 with flag true shows it, or
 * closes the app when none is loaded. Play services: 21 shows the rate dialog, 22 the share
 * chooser. Anything else goes to onUnhandled.
 */
public abstract class MessageRouter extends Handler {

    private final Activity activity;
    private final boolean logging;

    public MessageRouter(Activity activity, boolean logging) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.logging = logging;
    }

    public abstract void onUnhandled(Message m);

    @Override
    public void handleMessage(Message m) {
        if (logging) {
            Log.d("MessageRouter", "message " + m.what);
        }
        // The three ad codes share one routine, which decides per code what to do.
        switch (m.what) {
            case 1:
            case 11:
            case 12:
                routeAd(m.what, (Object[]) m.obj);
                break;
            case 21:
                showRateDialog((Object[]) m.obj);
                break;
            case 22:
                String[] share = (String[]) m.obj;
                // share[0] becomes the chooser's title; share[1] and share[2] are sent as one text
                // joined by a space.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, share[1] + " " + share[2]);
                activity.startActivity(Intent.createChooser(send, share[0]));
                break;
            default:
                onUnhandled(m);
        }
    }

    private void routeAd(int what, Object[] payload) {
        AdView banner = (AdView) payload[1];
        InterstitialAd interstitial = (InterstitialAd) payload[2];
        ToggleBase adapter = (ToggleBase) payload[4];
        // Only code 1 loads the banner, and only for an enabled adapter.
        if (what == 1 && adapter.isEnabled && banner != null) {
            banner.loadAd(new AdRequest.Builder().build());
        }
        // Codes 1 and 11 request an interstitial unless one is already loaded, so a ready ad is
        // not fetched again; code 12 never loads one.
        if (what != 12 && adapter.isEnabled && interstitial != null && !interstitial.isLoaded()) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
        // payload[3] is unboxed, so for code 12 it must be a non-null Boolean; with false nothing
        // happens at all.
        if (what == 12 && (Boolean) payload[3]) {
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
                // onShown is told only after a real show; without a loaded interstitial the
                // activity finishes instead.
                adapter.onShown();
            } else {
                activity.finish();
            }
        }
    }

    private void showRateDialog(Object[] payload) {
        // Payload order is title, message, store link, rate label, discard label, callback. The
        // callback runs only after the rate button has opened the link; the discard button has no
        // listener, so it only closes the dialog.
        final VoidCallback callback = (VoidCallback) payload[5];
        final String link = (String) payload[2];
        new AlertDialog.Builder(activity)
                .setTitle((String) payload[0])
                .setMessage((String) payload[1])
                .setPositiveButton((String) payload[3], (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    callback.invoke();
                })
                .setNegativeButton((String) payload[4], null)
                .show();
    }
}
