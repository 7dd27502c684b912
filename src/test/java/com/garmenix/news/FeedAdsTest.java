/*
 * Checks that ADWebClient answers a channel page's feed POST with ads merged in. The test finds
 * the recommend page's WebView in Home, calls its client's shouldInterceptRequest with a POST for
 * the feed URL, and parses the returned body. request builds the WebResourceRequest that is passed
 * in, with its main-frame flag tied to the method, and ReadEarnTest reuses it.
 */
package com.garmenix.news;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garmenix.AppTest;
import com.garmenix.main.MainActivity;
import com.garmenix.utils.ADWebClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: ADWebClient re-posts a channel page's feed request and merges the ads into it. */
public class FeedAdsTest extends AppTest {

    @Test
    public void feedRequestGetsTheAdsMergedIn() throws Exception {
        MainActivity main = startApp();
        // The feed URL is on the stub server's host, with /api/ replaced by the channel's feed
        // path.
        String feed = server.baseUrl().replace("/api/", "/recommend/feed");
        WebView page = HomeChannelsTest.page(main, feed);
        ADWebClient client = (ADWebClient) page.getWebViewClient();

        // The request is a POST, which request reports as not main-frame, the kind sent from
        // inside the page.
        WebResourceResponse response = client.shouldInterceptRequest(page, request(feed, "POST"));
        JSONArray result = JSON.parseObject(new String(response.getData().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("result");
        // There are eight entries in all, and index 2 stays a news item just before the ad.
        assertEquals(8, result.size());
        // The first page comes without ad slots, so one ad takes the fourth place (x = 1).
        assertEquals("ad", result.getJSONObject(3).getString("type"));
        // The ad's clickUrl starts with xtoutiaoad, the same marker OpenItemTest wraps around ad
        // titles.
        assertTrue(result.getJSONObject(3).getJSONObject("data").getString("clickUrl").startsWith("xtoutiaoad"));
        assertEquals("news", result.getJSONObject(2).getString("type"));
    }

    static WebResourceRequest request(String url, String method) {
        return new WebResourceRequest() {
            final Map<String, String> headers = new HashMap<>();

            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                // A GET here is a page itself, the feed's POST comes from inside it.
                return method.equals("GET");
            }

            // Neither a redirect nor a user gesture is modelled, so both report false.
            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return method;
            }

            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
    }
}
