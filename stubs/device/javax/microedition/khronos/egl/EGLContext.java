// Stand-in for the phone's EGL, used only under Robolectric.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (p, m, a) -> {
                String n = m.getName();
                if (n.equals("eglChooseConfig")) {
                    ((int[]) a[4])[0] = 1;
                    if (a[2] != null) ((EGLConfig[]) a[2])[0] = new EGLConfig() {};
                }
                // Any attribute asked for reads 8 in this stub, whereas Android's
                // eglGetConfigAttrib reports the chosen config's own value.
                if (n.equals("eglGetConfigAttrib")) ((int[]) a[3])[0] = 8;
                Class<?> r = m.getReturnType();
                return r == boolean.class ? true : r == int.class ? 0x3000 /* EGL_SUCCESS */
                        : r == EGLDisplay.class ? new EGLDisplay() {} : r == EGLSurface.class ? new EGLSurface() {}
                        : r == EGLContext.class ? new com.google.android.gles_jni.EGLContextImpl(1) : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
