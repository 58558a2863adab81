/*
 * Runnable posted to the render thread when a pick returns without RESULT_OK; it reports false to
 * the platform's stored pick callback.
 */
package com.ObdaNo.BoxPuzzle.platform;

class PickCancelNotifier implements Runnable {

    final AndroidPlatform platform;

    PickCancelNotifier(AndroidPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        platform.pickCallback.onResult(false);
    }
}
