/*
 * The app's start here (README): Robolectric, the stand-in for the device, creates MyApplication as
 * Android does, the stub backend starts (unless -Dgarmenix.baseUrl names one already running), and
 * the launcher activity opens. It prints what the first screen shows and saves a screenshot to
 * target/start-screen.png. Run by `mvn -q test -Dtest=StartApp`.
 */
package apphost;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String baseUrl = System.getProperty("garmenix.baseUrl");
        StubServer server = null;
        if (baseUrl == null) {
            server = StubServer.start(Integer.getInteger("stub.port", 0), System.out);
            baseUrl = server.baseUrl();
        }
        AppHost.pointAt(baseUrl);
        Activity activity = AppHost.launch();
        System.out.println("Backend: " + baseUrl);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println(AppHost.screenText(activity.getWindow().getDecorView()));
        File shot = new File("target/start-screen.png");
        AppHost.screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
        if (server != null) {
            server.stop();
        }
    }
}
