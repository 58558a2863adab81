package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.c.ResultCallback;
import com.beldator.framework.c.SessionState;

public abstract class CallbackScreen extends SessionState {
    /**
     * Implementations report their result through the callback, which may come later rather than
     * during the call.
     */
    public abstract void requestCustomImage(ResultCallback callback);
}
