package com.garmenix.shell;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.me.MeFragment;
import com.garmenix.video.VideoFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: bottom tabs; Me without a token opens Login instead. */
public class TabsTest extends AppTest {

    @Test
    public void switchesTabsAndSendsSignedOutUsersToLogin() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.lay_bottom_video);
        assertFalse(main.findViewById(R.id.iv_bottom_video).isEnabled());
        assertTrue(main.findViewById(R.id.tv_bottom_home).isEnabled());
        assertTrue(shown(main, VideoFragment.class));

        click(main, R.id.lay_bottom_me);
        next(main, LoginActivity.class);
        assertFalse(main.findViewById(R.id.iv_bottom_video).isEnabled());

        signIn(PHONE, "123456");
        click(main, R.id.lay_bottom_me);
        assertFalse(main.findViewById(R.id.iv_bottom_me).isEnabled());
        assertTrue(shown(main, MeFragment.class));
        assertFalse(shown(main, VideoFragment.class));
    }

    private boolean shown(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
