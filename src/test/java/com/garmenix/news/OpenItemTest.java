package com.garmenix.news;

import android.content.Intent;

import com.garmenix.AppTest;
import com.garmenix.main.MainActivity;
import com.garmenix.main.NewActivity;
import com.garmenix.utils.ADWebClient;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: a feed tap opens NewActivity; an ad's tap, in the feed or an article, records ad-click and does what its actionType says. */
public class OpenItemTest extends AppTest {

    @Test
    public void newsAndAdTaps() throws Exception {
        MainActivity main = startApp();
        String host = server.baseUrl().replace("/api/", "");
        WebView page = HomeChannelsTest.page(main, host + "/recommend/feed");
        ADWebClient client = (ADWebClient) page.getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(page, host + "/news?id=3"));
        NewActivity news = next(main, NewActivity.class);
        assertEquals(host + "/news?id=3", ((WebView) news.findViewById(com.garmenix.R.id.web_content)).getUrl());
        assertEquals("recommend", news.getIntent().getStringExtra("channelUri"));

        // ad-1 opens its landing page in the app, ad-2 downloads its apk through the browser.
        String inApp = host + "/xtoutiaoad" + URLEncoder.encode("新用户专享 阅读翻倍") + "xtoutiaoad";
        client.shouldOverrideUrlLoading(page, inApp);
        assertEquals(host + "/promo/ad-1", next(main, NewActivity.class).getIntent().getStringExtra("url"));
        client.shouldOverrideUrlLoading(page, host + "/xtoutiaoad" + URLEncoder.encode("下载看视频领红包") + "xtoutiaoad");
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(host + "/promo/ad-2.apk", download.getDataString());

        // Inside an article, ad-1 loads its link in the same page.
        WebView article = news.findViewById(com.garmenix.R.id.web_content);
        article.getWebViewClient().shouldOverrideUrlLoading(article, inApp);
        assertEquals(host + "/promo/ad-1", article.getUrl());

        idle();
        assertEquals(3, server.state().adClicks.size());
        assertEquals("ad-1", server.state().adClicks.get(0).get("uri"));
        assertEquals("recommend", server.state().adClicks.get(0).get("channel"));
    }
}
