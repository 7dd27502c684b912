/*
 * Drives the main screen's bottom bar with the shared helpers click, next and signIn. It checks
 * which tab's views are disabled as the selected one and which fragment is visible, then rebuilds
 * the activity from its saved state and counts its fragments.
 */
package com.garmenix.shell;

import android.os.Bundle;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.me.MeFragment;
import com.garmenix.video.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: bottom tabs; Me without a token opens Login instead. */
public class TabsTest extends AppTest {

    @Test
    public void switchesTabsAndSendsSignedOutUsersToLogin() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_video);
        // A selected tab's views are disabled and the others enabled, so isEnabled here means the
        // tab is not selected.
        assertFalse(main.findViewById(R.id.iv_bottom_video).isEnabled());
        assertTrue(main.findViewById(R.id.tv_bottom_home).isEnabled());
        assertTrue(shown(main, VideoFragment.class));

        click(main, R.id.lay_bottom_me);
        next(main, LoginActivity.class);
        // Opening Login leaves the video tab selected, because the Me tab was never switched to.
        assertFalse(main.findViewById(R.id.iv_bottom_video).isEnabled());

        signIn(PHONE, "123456");
        click(main, R.id.lay_bottom_me);
        assertFalse(main.findViewById(R.id.iv_bottom_me).isEnabled());
        assertTrue(shown(main, MeFragment.class));
        assertFalse(shown(main, VideoFragment.class));

        // Recreated (a rotation), the screen adds its first tab afresh, with no saved tabs under it.
        Bundle saved = new Bundle();
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        idle();
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Reports the visibility of the first fragment of the given type in the manager. A type with
     * no fragment added gives false, so a hidden fragment and an absent one look the same to the
     * asserts.
     */
    private boolean shown(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
