/*
 * Runs on its own thread to copy the picked image into custom.img through ImageImporter. It then
 * posts the success flag back to the render thread in a PickResultNotifier.
 */
package com.ObdaNo.BoxPuzzle.platform;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.beldator.framework.image.ImageImporter;

class PickImageTask implements Runnable {

    private final Intent intent;
    final AndroidPlatform platform;

    PickImageTask(AndroidPlatform platform, Intent intent) {
        this.platform = platform;
        this.intent = intent;
    }

    @Override
    public void run() {
        ImageImporter importer = new ImageImporter(intent,
                platform.activity, "custom.img", platform.maxTextureSize, 1024, 1024);
        // The copy blocks this worker thread, not the render thread.
        boolean success = importer.copyImage();
        Gdx.app.postRunnable(new PickResultNotifier(this, success));
    }
}
