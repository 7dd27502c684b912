/*
 * Checks the Video tab's channels over two app starts. The first start shows the bundled four
 * while saving the user's list from the stub server. The second shows that saved list, music
 * first, and its first page loads the music feed.
 */
package com.garmenix.news;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.DefaultDataSp;
import com.garmenix.video.VideoFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: the Video tab shows the bundled list first, then the list the server gave last time. */
public class VideoTabTest extends AppTest {

    @Test
    public void showsBundledThenCachedVideoChannels() throws Exception {
        // The user's video channels are set to two before sign-in so the saved list differs from
        // the bundled four.
        server.state().user(PHONE).channels.put("video", new ArrayList<>(Arrays.asList("video-music", "video-film")));
        signIn(PHONE, "123456");
        TabLayout tabs = videoTab(startApp()).findViewById(R.id.tab_channel);
        assertEquals(4, tabs.getTabCount());
        assertEquals("搞笑", tabs.getTabAt(1).getText());
        String host = server.baseUrl().replace("/api/", "");
        assertTrue(DefaultDataSp.getNewVideoChannelJson().contains(host + "/video-music/feed"));

        // A second start reads the list saved by the first.
        View video = videoTab(startApp());
        tabs = video.findViewById(R.id.tab_channel);
        assertEquals(2, tabs.getTabCount());
        assertEquals("音乐", tabs.getTabAt(0).getText());
        ViewGroup pager = video.findViewById(R.id.viewpager_content);
        assertEquals(host + "/video-music/feed", ((WebView) pager.getChildAt(0)).getUrl());
    }

    /**
     * Switches to the Video bottom tab and returns the root view of the first VideoFragment in the
     * support fragment manager. If there is none, the test fails.
     */
    private View videoTab(MainActivity main) {
        click(main, R.id.lay_bottom_video);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no video tab");
    }
}
