/*
 * Drives the channel editor from Home. In edit mode it drags the first shown channel onto the
 * third, taps shown item 5 and hidden item 1, then leaves edit mode, which saves the order to the
 * stub server and redraws Home's tabs. Outside edit mode a tap picks a channel, and the editor
 * finishes with it as the result. The test hands that result to MainActivity and checks the pager
 * moves there.
 */
package com.garmenix.news;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.home.channel.ChannelControlActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: drag, move between shown and hidden, save, Home redraws; a picked channel is shown. */
public class ChannelEditorTest extends AppTest {

    @Test
    public void editsSavesAndPicksAChannel() throws Exception {
        signIn(PHONE, "123456");
        MainActivity main = startApp();
        click(main, R.id.iv_channel_control);
        ChannelControlActivity editor = next(main, ChannelControlActivity.class);
        GridView shown = editor.findViewById(R.id.userGridView);
        GridView hidden = editor.findViewById(R.id.otherGridView);
        assertEquals(6, shown.getCount());

        click(editor, R.id.btn_edit);
        View from = shown.getChildAt(0);
        View to = shown.getChildAt(2);
        // The long click starts dragging item 0. The ACTION_UP 5 px inside item 2's top-left
        // corner drops it there.
        shown.getOnItemLongClickListener().onItemLongClick(shown, from, 0, 0);
        long t = SystemClock.uptimeMillis();
        shown.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        // In edit mode, a tap on shown item 5 and a tap on hidden item 1 move channels between the
        // two grids.
        shown.performItemClick(shown.getChildAt(5), 5, 5);
        hidden.performItemClick(hidden.getChildAt(1), 1, 1);
        // Leaving edit mode saves, so the stub server then holds the new order for news.
        click(editor, R.id.btn_edit);

        assertEquals(Arrays.asList("ent", "sports", "recommend", "tech", "finance", "military"),
                server.state().user(PHONE).channels.get("news"));
        TabLayout tabs = main.findViewById(R.id.tab_channel);
        assertEquals(6, tabs.getTabCount());
        // The redraw keeps six tabs, and the last is 军事, matching military, the last saved uri.
        assertEquals("军事", tabs.getTabAt(5).getText());

        // Out of edit mode, a tap on shown item 3, tech (科技), picks it and finishes the editor.
        shown.performItemClick(shown.getChildAt(3), 3, 3);
        assertTrue(editor.isFinishing());
        assertEquals("科技", shadowOf(editor).getResultIntent().getStringExtra("channel"));
        // The editor's result is passed to MainActivity through its shadow, and the pager then
        // shows page 3, the picked channel.
        shadowOf(main).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager_content)).getCurrentItem());
    }
}
