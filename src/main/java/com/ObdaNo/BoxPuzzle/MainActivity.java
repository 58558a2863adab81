/*
 * Android activity that runs the libGDX puzzle inside a RelativeLayout, with a smart banner pinned
 * to the bottom when ads are enabled. onCreate builds the optional ads, wraps them with a message
 * handler into an AndroidPlatform, hands that platform to PuzzleGame and only then creates the
 * game view from the game, so that order must hold. Activity results are forwarded to the
 * platform, and the banner is paused, resumed and destroyed along with the activity.
 */
package com.ObdaNo.BoxPuzzle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ObdaNo.BoxPuzzle.platform.AndroidPlatform;
import com.ObdaNo.BoxPuzzle.platform.SilentMessageHandler;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher activity, hosts the game view and the ads
 */
public class MainActivity extends AndroidApplication {

    private PuzzleGame game;
    private AndroidPlatform controller;
    protected AdView bannerAd;
    protected View gameView;
    protected InterstitialAd interstitialAd;

    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    private void setupBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        // Id 1 is what the game view's ABOVE rule refers to, so the game sits above the banner.
        bannerAd.setId(1);
        bannerAd.setLayoutParams(new RelativeLayout.LayoutParams(500, 50));
        bannerAd.setBackgroundColor(Color.BLACK);

        // These params replace the fixed 500x50 ones: full width, wrapped height, centred at the
        // bottom of the parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerAd.setLayoutParams(lp);
    }

    private void setupGameView() {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        // initializeForView needs the game, so PuzzleGame must already exist when this runs.
        gameView = initializeForView(game, cfg);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the game view above the view with id 1, the banner; with ads disabled no view
        // with that id is added to the layout.
        lp.addRule(RelativeLayout.ABOVE, 1);
        gameView.setLayoutParams(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the platform, after the default handling in the
        // superclass.
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar has to be removed before setContentView, which is why these window calls
        // come first and setContentView comes last.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // With ads disabled, bannerAd and interstitialAd stay null and are passed to the platform
        // as null.
        if (!BuildFlags.adsDisabled) {
            setupBannerAd();
            setupInterstitialAd();
        }

        controller = new AndroidPlatform(
                this,
                new SilentMessageHandler(this),
                bannerAd,
                interstitialAd);
        game = new PuzzleGame(controller);

        RelativeLayout layout = new RelativeLayout(this);
        setupGameView();

        layout.addView(gameView);
        if (!BuildFlags.adsDisabled) {
            layout.addView(bannerAd);
        }

        setContentView(layout);

    }

    @Override
    public void onDestroy() {
        // bannerAd is null when ads are disabled, hence the null check in each lifecycle method.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity does and, in onResume, resumes after it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
