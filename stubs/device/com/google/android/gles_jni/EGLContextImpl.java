// Stand-in for the phone's EGL context, used only under Robolectric (keeps EGL10 from loading the native GLImpl).
package com.google.android.gles_jni;

public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {
    public EGLContextImpl(long handle) {}

    public javax.microedition.khronos.opengles.GL getGL() {
        return null;
    }
}
