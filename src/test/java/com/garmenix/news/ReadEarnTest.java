/*
 * Follows the reading of one article. A feed tap opens NewActivity for /news?id=5, and the chrome
 * client's title and progress reach the header and the progress bar. Fifteen seconds of
 * main-looper time then lead to +10 gold, both shown and credited, and to a visit recorded with
 * page type 2 and channel recommend. After that, a GET of the page through the client returns HTML
 * with ad markers, and a 网页无法打开 title swaps the page for 404.html.
 */
package com.garmenix.news;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmenix.AppTest;
import com.garmenix.R;
import com.garmenix.main.MainActivity;
import com.garmenix.main.NewActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: NewActivity shows the page, logs the visit, shows the gold won, replaces ads and shows 404.html. */
public class ReadEarnTest extends AppTest {

    @Test
    public void readingAPageEarnsGold() throws Exception {
        // Each .ad-item of the page turns into an ad with chance total/max: here all but one in a million.
        server.state().ads.put("max", 1000000);
        // With 999999 of 1000000, a missed ad is unlikely enough that the marker check below
        // holds.
        server.state().ads.put("total", 999999);
        signIn(PHONE, "123456");
        MainActivity main = startApp();
        String host = server.baseUrl().replace("/api/", "");
        String url = host + "/news?id=5";
        WebView page = HomeChannelsTest.page(main, host + "/recommend/feed");
        // Opening through the recommend page's client is what gives the visit its channelUri of
        // recommend.
        page.getWebViewClient().shouldOverrideUrlLoading(page, url);
        NewActivity news = next(main, NewActivity.class);
        WebView web = news.findViewById(R.id.web_content);

        web.getWebChromeClient().onReceivedTitle(web, "一篇文章");
        assertEquals("一篇文章", ((TextView) news.findViewById(R.id.tv_activity_title)).getText().toString());
        web.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, ((ProgressBar) news.findViewById(R.id.pb_loading)).getProgress());

        // Three 5-second steps of the main looper, each followed by idle so posted work and server
        // replies finish, make 15 s in all.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            idle();
        }
        assertEquals(View.VISIBLE, news.findViewById(R.id.lay_gold).getVisibility());
        assertEquals("+10", ((TextView) news.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals(10, server.state().user(PHONE).gold);
        assertTrue(server.state().visits.stream().anyMatch(v -> url.equals(v.get("url"))
                && "2".equals(v.get("pageType")) && "recommend".equals(v.get("channelUri"))));

        // A main-frame GET of the article goes through the client, and its body must now contain
        // xtoutiaoad markers.
        WebResourceResponse r = web.getWebViewClient().shouldInterceptRequest(web, FeedAdsTest.request(url, "GET"));
        assertTrue(new String(r.getData().readAllBytes(), StandardCharsets.UTF_8).contains("xtoutiaoad"));

        // Receiving this title alone makes the view load the bundled 404.html.
        web.getWebChromeClient().onReceivedTitle(web, "网页无法打开");
        assertEquals("file:///android_asset/404.html", web.getUrl());
    }
}
