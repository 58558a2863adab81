// Stand-in for the phone's OpenGL ES 2.0 driver, used only under Robolectric.
package device;

import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

/** A GL20 that is also a GL10 and draws nothing: every call succeeds. */
public final class FakeGL {
    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (p, m, a) -> {
            String n = m.getName();
            int k = a == null ? 0 : a.length;
            if (n.startsWith("glGet") && k > 1 && a[k - 1] instanceof IntBuffer && a[k - 2] instanceof Integer) {
                // glGetIntegerv, glGetShaderiv, glGetProgramiv...: compiled, linked, no active attributes/uniforms
                int q = (Integer) a[k - 2];
                IntBuffer b = (IntBuffer) a[k - 1];
                b.put(b.position(), q == GL20.GL_MAX_TEXTURE_SIZE ? 4096
                        : q == GL20.GL_ACTIVE_ATTRIBUTES || q == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
            }
            Class<?> r = m.getReturnType();
            if (r == String.class) return n.equals("glGetString") && (Integer) a[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "";
            if (r == int.class) return n.equals("glGetError") ? 0
                    : n.equals("glCheckFramebufferStatus") ? GL20.GL_FRAMEBUFFER_COMPLETE : 1;
            return r == boolean.class ? false : null;
        });
    }
}
