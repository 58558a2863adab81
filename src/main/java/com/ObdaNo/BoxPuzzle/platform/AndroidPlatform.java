/*
 * Android side of the platform layer. The constructor registers adapters under the keys AdMob,
 * GoogleAnalytics and GooglePlayGameServices and queries the GL maximum texture size.
 * requestCustomImage opens a system image chooser and keeps the callback. onActivityResult then
 * either starts a PickImageTask on a new thread or posts a PickCancelNotifier, and both paths end
 * by calling that callback on the render thread.
 */
package com.ObdaNo.BoxPuzzle.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import com.ObdaNo.BoxPuzzle.CallbackScreen;
import com.ObdaNo.BoxPuzzle.platform.ads.AdMobAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.BufferUtils;
import com.beldator.framework.a.GoogleAnalyticsTracker;
import com.beldator.framework.c.ResultCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.nio.IntBuffer;

public class AndroidPlatform extends CallbackScreen {

    Activity activity;
    /**
     * Set by requestCustomImage and read by the notifiers; a newer request replaces the earlier
     * callback.
     */
    ResultCallback pickCallback;
    /**
     * Passed to ImageImporter when a picked image is copied.
     */
    int maxTextureSize;

    /**
     * Only this code matches in onActivityResult; results for any other request code are not a pick.
     */
    private static int requestCode = 1;

    public AndroidPlatform(Activity context, Handler handler, AdView adView, InterstitialAd interstitial) {

        activity = context;

        getAdAdapters().put("AdMob", new AdMobAdapter(context, handler, true, adView, interstitial));
        getAnalyticsAdapters().put("GoogleAnalytics", new GoogleAnalyticsTracker(context, "UA-00000000-0", BuildFlags.debugBuild));
        getGameServiceAdapters().put("GooglePlayGameServices", new PlayServicesAdapter(handler));

        // Fallback value kept if the GL query below throws.
        maxTextureSize = 1024;

        try {
            // glGetIntegerv writes its result into this buffer, and only index 0 is read back.
            IntBuffer buffer = BufferUtils.newIntBuffer(16);

            Gdx.gl20.glGetIntegerv(GL20.GL_MAX_TEXTURE_SIZE, buffer);

            maxTextureSize = buffer.get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Success imports on a new thread; every other outcome of a pick notifies the callback with
        // false on the render thread.
        if (resultCode == Activity.RESULT_OK && requestCode == AndroidPlatform.requestCode)
            new Thread(new PickImageTask(this, intent)).start();
        else if (requestCode == AndroidPlatform.requestCode)
            Gdx.app.postRunnable(new PickCancelNotifier(this));
    }

    @Override
    public void requestCustomImage(ResultCallback callback) {
        pickCallback = callback;
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

        // The chooser's result comes back through onActivityResult tagged with this same request
        // code.
        activity.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), requestCode);
    }
}
