// Stand-in for the phone itself (screen, finger, back key), used only under Robolectric.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.ObdaNo.BoxPuzzle.MainActivity;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.screens.GameApp;
import com.ObdaNo.BoxPuzzle.widgets.PuzzleBoard;
import com.ObdaNo.BoxPuzzle.widgets.Tile;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SnapshotArray;
import com.beldator.framework.runtime.PreferencesCache;
import com.beldator.framework.screen.FrameworkScreen;
import com.beldator.framework.ui.UiFactory;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app: a 720x1280 surface, one frame = 1/60 s of game time. */
public class Device {
    /** Frames run after a tap or a key, so that actions (fades, screen changes) finish. */
    public static final int AFTER = 60;
    public final GL20 gl = FakeGL.create();
    public MainActivity activity;
    public ActivityController<MainActivity> controller;
    public AndroidGraphics graphics;

    /** Starts the app as in a new process on a new phone: no settings, services not loaded. */
    public static Device start() throws Exception {
        Field cache = PreferencesCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        GameServices.instance.finished = false;
        return launch();
    }

    /** Starts MainActivity, creates the surface and runs frames until the loading screen is gone. */
    public static Device launch() throws Exception {
        Device d = new Device();
        d.controller = Robolectric.buildActivity(MainActivity.class).setup();
        d.activity = d.controller.get();
        d.graphics = (AndroidGraphics) d.activity.getGraphics();
        d.graphics.setGL20(d.gl); // also Gdx.gl and Gdx.gl20; setupGL then keeps it
        d.graphics.onSurfaceCreated((GL10) d.gl, null);
        d.graphics.onSurfaceChanged((GL10) d.gl, 720, 1280); // create() and resize()
        d.finishLoading();
        return d;
    }

    /** Runs frames until the loading screen is gone. */
    public void finishLoading() throws Exception {
        for (int i = 0; i < 2000 && (current() == null || current() instanceof GameApp); i++) {
            frames(1);
            Thread.sleep(5); // loading runs on a thread
        }
        frames(AFTER); // lets the first screen lay out and fade in
    }

    /**
     * The app goes to the background and comes back, with its GL context lost if contextLost (as
     * when the phone dropped it): the surface is made anew. Runs the first frame after.
     */
    public void leaveAndReturn(boolean contextLost) throws Exception {
        controller.pause(); // AndroidGraphics runs the pause frame through the view's event queue
        if (contextLost) {
            graphics.onSurfaceCreated((GL10) gl, null);
            graphics.onSurfaceChanged((GL10) gl, 720, 1280);
        }
        controller.resume();
        frames(1);
    }

    public Screen current() {
        return ((Game) activity.getApplicationListener()).getScreen();
    }

    public void frames(int n) throws Exception {
        Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        last.setAccessible(true);
        for (int i = 0; i < n; i++) {
            last.setLong(graphics, System.nanoTime() - 16_666_667L);
            graphics.onDrawFrame((GL10) gl);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void tapAt(float x, float y) throws Exception {
        View v = graphics.getView();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(1);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frames(AFTER);
    }

    /** Taps the first visible thing whose parents take touches: a label by its text, else as screen() names it. */
    public boolean tap(String what) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog != null && dialog.isShowing() && dialog.getButton(which) != null && what.equals(dialog.getButton(which).getText().toString())) {
                dialog.getButton(which).performClick();
                frames(AFTER);
                return true;
            }
        }
        for (Actor a : texts()) {
            boolean text = a instanceof Label || a instanceof TextButton;
            if ((text ? what.equals(text(a)) : what.equals(String.valueOf(describe(a)).replace(" [number]", ""))) && reachable(a)) return tapActor(a);
        }
        return false;
    }

    public boolean tapActor(Actor a) throws Exception {
        if (a == null || a.getStage() == null) return false;
        Vector2 c = centre(a);
        tapAt(c.x, c.y);
        return true;
    }

    /**
     * Answers the picker the app started, as the gallery app would: with the picture's file, or
     * cancelled when it is null. Then runs frames until the app has shown its next screen.
     */
    public boolean answerPicker(File picture) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) return false;
        Screen before = current();
        shadow.receiveResult(request.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(Uri.fromFile(picture)));
        for (int i = 0; i < 2000 && current() == before; i++) {
            frames(1);
            Thread.sleep(5); // the picture is imported on a thread
        }
        frames(AFTER);
        return true;
    }

    public void back() throws Exception {
        View v = graphics.getView();
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(AFTER);
    }

    /**
     * The screen's class name, then each visible Label (its text, [checked] inside a checked
     * button), picture (its file or skin name) and tile (its number, or empty), with its centre on
     * the screen; then an Android dialog that shows, each activity the app opened since, and
     * whether the app has closed.
     */
    public String screen() throws Exception {
        Screen s = current();
        StringBuilder b = new StringBuilder(s == null ? "null" : s.getClass().getSimpleName());
        for (Actor a : texts()) {
            String what = describe(a);
            if (what == null) continue;
            Vector2 c = centre(a);
            b.append("\n  ").append(what).append(" at ").append(Math.round(c.x)).append(',').append(Math.round(c.y));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            b.append("\n  dialog \"").append(shadowOf(dialog).getTitle()).append("\": \"").append(shadowOf(dialog).getMessage()).append('"');
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE})
                if (dialog.getButton(which) != null) b.append(" [").append(dialog.getButton(which).getText()).append(']');
        }
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) b.append("\n  opened ").append(intent(i));
        if (activity.isFinishing()) b.append("\n  (the app has closed)");
        return b.toString();
    }

    /** An intent's action, data, type and extras, with an intent in its extras the same way. */
    private static String intent(Intent i) {
        StringBuilder b = new StringBuilder(i.getAction());
        if (i.getDataString() != null) b.append(' ').append(i.getDataString());
        if (i.getType() != null) b.append(' ').append(i.getType());
        if (i.getExtras() != null) {
            for (String key : new TreeSet<>(i.getExtras().keySet())) {
                Object value = i.getExtras().get(key);
                b.append(' ').append(key.substring(key.lastIndexOf('.') + 1)).append('=')
                        .append(value instanceof Intent ? "[" + intent((Intent) value) + "]" : "\"" + value + "\"");
            }
        }
        return b.toString();
    }

    private static String describe(Actor a) throws Exception {
        if (a instanceof Label && !text(a).isEmpty()) {
            Button button = a.firstAscendant(Button.class);
            return "\"" + text(a).replace("\n", "\\n") + "\"" + (button != null && button.isChecked() && button.getStyle().checked != null ? " [checked]" : "");
        } else if (a instanceof Tile) {
            Field hidden = Tile.class.getDeclaredField("hidden");
            hidden.setAccessible(true);
            return hidden.getBoolean(a) ? "empty" : "tile " + ((Tile) a).getNumber() + (((PuzzleBoard) a.getParent()).areNumbersVisible() ? " [number]" : "");
        } else if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable) {
            if (UiFactory.skin != null)
                for (ObjectMap.Entry<String, Drawable> e : UiFactory.skin.getAll(Drawable.class))
                    if (e.value == ((Image) a).getDrawable()) return "icon " + e.key;
            TextureData data = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture().getTextureData();
            if (data instanceof FileTextureData) return "picture " + ((FileTextureData) data).getFileHandle().path();
        }
        return null;
    }

    /** Visible Labels, TextButtons, Images and Tiles, stage before overlayStage, parents before children. */
    public List<Actor> texts() throws Exception {
        List<Actor> out = new ArrayList<>();
        Screen s = current();
        if (s instanceof FrameworkScreen) {
            Field f = FrameworkScreen.class.getDeclaredField("overlayStage");
            f.setAccessible(true);
            for (Stage st : new Stage[] {((FrameworkScreen) s).getStage(), (Stage) f.get(s)})
                if (st != null) walk(st.getRoot(), out);
        }
        return out;
    }

    private static void walk(Actor a, List<Actor> out) {
        if (!a.isVisible() || a.getColor().a == 0) return;
        if (a instanceof Label || a instanceof TextButton || a instanceof Image || a instanceof Tile) out.add(a);
        if (a instanceof Group) {
            SnapshotArray<Actor> ch = ((Group) a).getChildren();
            for (int i = 0; i < ch.size; i++) walk(ch.get(i), out);
        }
    }

    private static String text(Actor a) {
        return (a instanceof Label ? ((Label) a).getText() : ((TextButton) a).getText()).toString();
    }

    private static boolean reachable(Actor a) {
        for (Group g = a.getParent(); g != null; g = g.getParent()) if (g.getTouchable() == Touchable.disabled) return false;
        return true;
    }

    private static Vector2 centre(Actor a) {
        Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        return a.getStage().stageToScreenCoordinates(v);
    }
}
