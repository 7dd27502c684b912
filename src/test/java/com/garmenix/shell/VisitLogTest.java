package com.garmenix.shell;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: every 5 s the shown page, a fragment or an activity, logs its visit with its channel and the counted slides. */
public class VisitLogTest extends AppTest {

    /** A finger put down at (x, fromY) and lifted at (x, toY). */
    static void touch(View v, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The newest visit of this page type logged after five seconds more. */
    Map<String, String> fiveSeconds(String pageType) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();
        return server.state().visits.stream().filter(v -> pageType.equals(v.get("pageType"))).reduce((a, b) -> b).get();
    }

    @Test
    public void homeLogsItsVisitEveryFiveSeconds() throws Exception {
        MainActivity main = startApp();
        View slide = main.findViewById(R.id.count_slide);
        touch(slide, 100, 400, 100);
        touch(slide, 100, 400, 100);
        touch(slide, 100, 100, 400);

        fiveSeconds("1");
        Map<String, String> visit = fiveSeconds("1");
        assertEquals(2, server.state().visits.size());
        assertEquals("recommend", visit.get("channelUri"));
        assertEquals("5", visit.get("duration"));
        assertTrue(visit.get("action"), visit.get("action").contains("\"su\":2"));
        assertTrue(visit.get("action"), visit.get("action").contains("\"sd\":1"));
        // A pause with no stop (a dialog-styled screen on top) is followed by a resume that logs again.
        pauseAndResume(main);
        fiveSeconds("1");
        assertEquals(3, server.state().visits.size());

        // An activity page counts left slides only for a finger moved right.
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);
        View window = login.getWindow().getDecorView();
        touch(window, 100, 300, 300);
        touch(window, 100, 300, 300);
        touch(window, 100, 400, 100);
        visit = fiveSeconds("7");
        assertTrue(visit.get("action"), visit.get("action").contains("\"sl\":0"));
        assertTrue(visit.get("action"), visit.get("action").contains("\"su\":1"));
        pauseAndResume(login);
        fiveSeconds("7");
        assertEquals(2, server.state().visits.stream().filter(v -> "7".equals(v.get("pageType"))).count());
    }
}
