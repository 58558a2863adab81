package com.ObdaNo.BoxPuzzle.platform;

/**
 * Runnable run on the render thread that passes the import result to the pick callback stored on
 * the platform, reached through the task.
 */
class PickResultNotifier implements Runnable {

    private final boolean success;
    final PickImageTask task;

    PickResultNotifier(PickImageTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        task.platform.pickCallback.onResult(success);
    }
}
