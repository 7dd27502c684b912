/*
 * Opens the guide from row 9 of the Me menu and checks that it has three pages. Tapping the first
 * page leaves the guide open, and tapping the last page finishes it.
 */
package com.garmenix.me;

import android.support.v4.view.ViewPager;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.guide.GuideActivity;
import com.garmenix.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: the guide from the Me menu: three pages, only the last one's tap leaves. */
public class GuideTest extends AppTest {

    @Test
    public void leavesFromTheLastPage() throws Exception {
        MainActivity main = meTab();
        tapRow(main.findViewById(R.id.rcy_menu), 9);
        GuideActivity guide = next(main, GuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.viewpager_content);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page's tap must not finish the guide.
        pager.getChildAt(0).performClick();
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(2);
        // idle lets the page change settle, after which the third dot shows disabled.
        idle();
        assertFalse(guide.findViewById(R.id.iv_point_three).isEnabled());
        // The pager's last child is taken as the last page's view.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(guide.isFinishing());
    }
}
