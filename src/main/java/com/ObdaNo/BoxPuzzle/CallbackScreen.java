/*
 * Session data type that can also be asked for a custom image, reporting the answer back through a
 * callback.
 */
package com.ObdaNo.BoxPuzzle;

import com.beldator.framework.c.ResultCallback;
import com.beldator.framework.c.SessionData;

public abstract class CallbackScreen extends SessionData {
    public abstract void requestCustomImage(ResultCallback callback);
}
