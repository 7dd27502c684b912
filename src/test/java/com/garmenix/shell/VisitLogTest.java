package com.garmenix.shell;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: every 5 s the shown page logs its visit with its channel and the counted slides. */
public class VisitLogTest extends AppTest {

    @Test
    public void homeLogsItsVisitEveryFiveSeconds() throws Exception {
        MainActivity main = startApp();
        View slide = main.findViewById(R.id.count_slide);
        long t = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idle();
        assertEquals(2, server.state().visits.size());
        Map<String, String> visit = server.state().visits.get(1);
        assertEquals("1", visit.get("pageType"));
        assertEquals("recommend", visit.get("channelUri"));
        assertEquals("5", visit.get("duration"));
        assertTrue(visit.get("action").contains("\"su\":1"));
    }
}
