/*
 * Tests ADUtils' merging without the app screens. Each case loads an ad config of x, total, max
 * and one ad with setADData, builds a feed page of typed items, runs it through getResponseWithAd
 * and reads the item types back as one letter each. Total equal to max drops the page's ad slots,
 * total zero keeps them unfilled, and with no config they pass as they came. isADUrl then matches
 * a URL against the loaded ad's link.
 */
package com.garmenix.news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garmenix.entity.result.ADResult;
import com.garmenix.utils.ADUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 7 and 8's rules (ADUtils): where ads go into a feed page, when ad slots are dropped, which urls are ads. */
@RunWith(RobolectricTestRunner.class)
public class AdMergeTest {

    private static final String AD = "{\"uri\":\"a1\",\"title\":\"t 1\",\"type\":0,\"images\":[\"i\"],\"link\":\"http://ad/x\"}";

    /**
     * Splices x, total and max into the config JSON, loads it, then merges. The config stays
     * loaded in ADUtils after the call.
     */
    private JSONArray merge(int x, int total, int max, String... types) {
        ADUtils.setADData(JSON.parseObject("{\"data\":{\"x\":" + x + ",\"total\":" + total + ",\"max\":" + max
                + ",\"ads\":[" + AD + "]}}", ADResult.class));
        return merge(types);
    }

    /**
     * Wraps each type as an item with empty data under data.result, merges it as page 1 with
     * false, and returns the merged result array.
     */
    private JSONArray merge(String... types) {
        JSONArray result = new JSONArray();
        for (String type : types) {
            result.add(new JSONObject().fluentPut("type", type).fluentPut("data", new JSONObject()));
        }
        String feed = new JSONObject().fluentPut("data", new JSONObject().fluentPut("result", result)).toJSONString();
        return JSON.parseObject(ADUtils.getResponseWithAd(feed, 1, false)).getJSONObject("data").getJSONArray("result");
    }

    private static String types(JSONArray result) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < result.size(); i++) {
            // Only the first letter of each type is kept, so "ad" becomes a and "n" stays n.
            out.append(result.getJSONObject(i).getString("type").charAt(0));
        }
        return out.toString();
    }

    @Test
    public void firstScreenGetsTwoAdsWhenXIsTwoAndNoneWhenShort() {
        // Ten news items with x = 2 come back as ten entries with ads at indexes 2 and 7. Five
        // news items with x = 1 come back with no ad.
        assertEquals("nnannnnann", types(merge(2, 3, 10, "n", "n", "n", "n", "n", "n", "n", "n", "n", "n")));
        assertEquals("nnnnn", types(merge(1, 3, 10, "n", "n", "n", "n", "n")));
    }

    @Test
    public void adSlotsAreDroppedWhenTotalIsMaxAndKeptWhenTotalIsZero() {
        // With total equal to max, 10 of 10, the ad slot is removed and two news items are left.
        assertEquals("nn", types(merge(1, 10, 10, "n", "ad", "n")));
        JSONArray kept = merge(1, 0, 10, "n", "ad", "n");
        assertEquals("nan", types(kept));
        // The kept slot is not filled from the config, so its data has no title.
        assertNull(kept.getJSONObject(1).getJSONObject("data").getString("title"));
        // With no ad config loaded, an ad slot stays as it came.
        ADUtils.setADData(null);
        assertEquals("nan", types(merge("n", "ad", "n")));
    }

    @Test
    public void adUrlsAreFoundByTheirLink() {
        // Called only to load the config holding ad a1, and the merged page is ignored.
        merge(1, 3, 10);
        // The query string does not stop the match: the link with ?from=feed still maps to a1.
        assertEquals("a1", ADUtils.isADUrl("http://ad/x?from=feed").getUri());
        assertNull(ADUtils.isADUrl("http://h/news?id=1"));
    }
}
