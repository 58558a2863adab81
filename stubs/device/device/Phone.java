// Stand-in for the person holding the phone: runs the steps of -Dphone, used only under Robolectric.
package device;

import com.ObdaNo.BoxPuzzle.BuildFlags;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** mvn -q test -Dtest=Phone -Dphone="tap 4x4;at 360 640;back;wait 60;tap Custom;pick /path/to/picture.jpg;print" */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    @Test
    public void run() throws Exception {
        Device d = Device.start();
        System.out.println(d.screen());
        for (String step : System.getProperty("phone", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] w = step.split("\\s+");
            String arg = step.substring(w[0].length()).trim();
            boolean ok = true;
            switch (w[0]) {
                case "tap": ok = d.tap(arg); break;
                case "at": d.tapAt(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "back": d.back(); break;
                case "pick": ok = d.answerPicker(new File(arg)); break;
                case "cancel": ok = d.answerPicker(null); break;
                case "leave": d.leaveAndReturn(arg.equals("lost")); d.finishLoading(); break;
                case "wait": d.frames(Integer.parseInt(arg)); break;
                case "testbuild": BuildFlags.testBuild = true; break;
                case "restart": d = Device.launch(); break;
                case "print": break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("> " + step + (ok ? "" : "  (not found)"));
            System.out.println(d.screen());
        }
    }
}
