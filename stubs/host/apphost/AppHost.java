/*
 * Stand-in for the Android device that hosts the app: Robolectric plays the device here. It points
 * the app at the stub backend (stubs/server), launches the launcher activity that the manifest
 * names, runs the main looper while the app's network replies arrive, and reads or saves what the
 * screen shows.
 */
package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.application.MyApplication;
import com.garmenix.base.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    /** Rx actions scheduled (a request handed to the io threads) and not yet run to their end. */
    private static final AtomicInteger pending = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    private AppHost() {
    }

    /** The app's requests go to baseUrl (the code's own Constant.Base_Url stays as written). */
    public static void pointAt(String baseUrl) {
        Constant.Base_Url = baseUrl;
    }

    /** Starts the activity that answers the launcher's MAIN/LAUNCHER intent, as a tap on the icon does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until no request of the app is waiting or in flight. */
    public static void idle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pending.get() > 0
                    || MyApplication.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds; false if it doesn't within 10 s. */
    public static boolean waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        return false;
    }

    /** The texts of the shown TextViews (buttons and fields too), in layout order, one a line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
