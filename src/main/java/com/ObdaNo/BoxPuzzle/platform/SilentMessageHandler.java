/*
 * Routes Android handler messages through the framework router and drops any message the router
 * does not handle, doing nothing with it.
 */
package com.ObdaNo.BoxPuzzle.platform;

import android.app.Activity;
import android.os.Message;

import com.beldator.framework.e.MessageRouter;

public class SilentMessageHandler extends MessageRouter {

    public SilentMessageHandler(Activity context) {
        super(context, false);
    }

    @Override
    public void onUnhandled(Message m) {
        // Unhandled messages are ignored.
    }
}
