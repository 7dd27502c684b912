/*
 * Checks where Home's channel tabs come from. With no cache the bundled six show, and the list
 * fetched from the stub server is saved to DefaultDataSp. A cached list is shown first on start,
 * and a login replaces the tabs with the user's channels while keeping the channel that was
 * selected. pageUrls and page read the WebViews in Home's pager and are shared with the other news
 * tests.
 */
package com.garmenix.news;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.login.LoginActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.DefaultDataSp;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: Home's tabs from the bundled or cached list, the cache refreshed, a login redraws them and keeps the chosen channel. */
public class HomeChannelsTest extends AppTest {

    @Test
    public void showsBundledChannelsThenTheUsersAfterLogin() throws Exception {
        MainActivity main = startApp();
        TabLayout tabs = main.findViewById(R.id.tab_channel);
        assertEquals(6, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        // Page URLs are the server root plus each channel's path, so /api/ is cut from the base
        // URL.
        String host = server.baseUrl().replace("/api/", "");
        assertTrue(pageUrls(main).contains(host + "/recommend/feed"));
        // The cache now holds absolute feed URLs, such as the one for ent, saved from the server's
        // reply.
        assertTrue(DefaultDataSp.getNewChannelJson().contains(host + "/ent/feed"));

        // Tab 4 is finance (财经). The user's list is changed on the server before login so the
        // redraw differs from the bundled six.
        tabs.getTabAt(4).select();
        server.state().user(PHONE).channels.put("news", new ArrayList<>(Arrays.asList("health", "finance", "game", "auto")));
        // Without a session the Me tab opens Login, where the test signs in.
        click(main, R.id.lay_bottom_me);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // The user's four channels now form the tabs, and finance, which is in both lists, stays
        // selected.
        assertEquals(4, tabs.getTabCount());
        assertEquals("财经", tabs.getTabAt(tabs.getSelectedTabPosition()).getText()); // the channel chosen before
        assertTrue(pageUrls(main).contains(host + "/game/feed"));
    }

    @Test
    public void cachedListComesFirst() throws Exception {
        // A one-channel cache written before start must win over the bundled six.
        DefaultDataSp.setNewChannel("{\"code\":0,\"data\":{\"display\":[{\"name\":\"游戏\",\"uri\":\"game\",\"url\":\"/game/feed\"}],\"hidden\":[]}}");
        TabLayout tabs = startApp().findViewById(R.id.tab_channel);
        assertEquals(1, tabs.getTabCount());
        assertEquals("游戏", tabs.getTabAt(0).getText());
    }

    /**
     * Reads getUrl of each pager child, so every child must be a WebView, and only pages the pager
     * has already created are seen.
     */
    static List<String> pageUrls(MainActivity main) {
        ViewGroup pager = main.findViewById(R.id.viewpager_content);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            urls.add(((WebView) pager.getChildAt(i)).getUrl());
        }
        return urls;
    }

    static WebView page(MainActivity main, String url) {
        ViewGroup pager = main.findViewById(R.id.viewpager_content);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The first exact URL match is returned, and no match fails the test with the URL in
            // the message.
            if (((WebView) pager.getChildAt(i)).getUrl().equals(url)) {
                return (WebView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for " + url);
    }
}
