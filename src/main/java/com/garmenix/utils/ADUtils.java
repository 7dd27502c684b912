package com.garmenix.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garmenix.entity.been.ADInfoBeen;
import com.garmenix.entity.result.ADResult;
import com.garmenix.sp.DefaultDataSp;

import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

public class ADUtils {

    static int mADCount = 0;
    static int mVideoADCount = 0;

    static final String BIG_IMAGE_SEPARATOR = "xtoutiaoad";

    private static ADResult mADData;

    /**
     * Returns the first configured ad whose link occurs in the URL, or whose title is wrapped in
     * BIG_IMAGE_SEPARATOR. Returns null when no ad config is loaded. url must not be null.
     */
    public static ADInfoBeen isADUrl(String url) {
        ADResult result = getADData();
        if (result != null) {
            List<ADInfoBeen> ads = result.getData().getAds();
            for (int i = 0; i < ads.size(); i++) {
                ADInfoBeen ad = ads.get(i);
                // An empty link is skipped because every URL contains the empty string and would
                // match the first ad. The title form matches the clickUrl built by the createAd*
                // methods.
                if ((!TextUtils.isEmpty(ad.getLink()) && url.contains(ad.getLink()))
                        || (url.contains(BIG_IMAGE_SEPARATOR + URLEncoder.encode(ad.getTitle()) + BIG_IMAGE_SEPARATOR))) {
                    return ad;
                }
            }
        }
        return null;
    }

    /**
     * Type 0 uses the video/big-image template, type 1 the three-image template, and any other
     * type the single-image one. Every branch needs getImages() to hold at least one entry.
     */
    private static JSONObject getAD(ADInfoBeen adData, boolean isVideo) {
        if (adData.getType() == 0) {
            return createAdVideoImage(adData.getTitle(),
                    adData.getImages()[0], isVideo);
        } else if (adData.getType() == 1) {
            return createAd3Images(adData.getTitle(), adData.getImages(), "#");
        } else {
            return createAd1Image(adData.getTitle(), adData.getImages()[0], "#");
        }
    }

    /**
     * Rewrites the "result" list of a feed response and returns it as JSON text. If "data" or
     * "result" is missing, the input is returned re-serialized but otherwise unchanged.
     */
    public static String getResponseWithAd(String json, int newsType, boolean isVideo) {
        JSONObject jo = JSON.parseObject(json);
        if (!jo.containsKey("data")) {
            return jo.toJSONString();
        }

        JSONObject data = jo.getJSONObject("data");
        if (data == null || !data.containsKey("result")) {
            return jo.toJSONString();
        }

        JSONArray array = data.getJSONArray("result");
        JSONArray newArray = new JSONArray();

        ADResult adData = getADData();
        // Cleared as soon as any incoming item has type "ad". First-screen placement below only
        // runs for pages that arrived with no ad items.
        boolean insertAD = true;

        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = array.getJSONObject(i);
            String type = obj.getString("type");
            if (type.equals("ad")) {
                insertAD = false;
                // With no ad config loaded the incoming item is kept as it came.
                if (adData == null) {
                    newArray.add(obj);
                    continue;
                }
                // When total equals max the incoming ad item is dropped entirely. Neither the ad
                // nor a replacement is added.
                if (adData.getData().getTotal() == adData.getData().getMax()) {
                    continue;
                }
                int min = 0;
                int max = adData.getData().getMax();
                // With max 0 the ad item is also dropped, because neither branch below runs.
                if (max != 0) {
                    Random random = new Random();
                    // nextInt(max) is already 0..max-1, so with min 0 the modulo by max+1 changes
                    // nothing. An ad is shown with chance total/max.
                    int data_rand = random.nextInt(max) % (max - min + 1) + min;
                    if (data_rand >= adData.getData().getTotal()) {
                        // 显示新闻，不显示广告
                        newArray.add(obj);
                        insertAD = false;
                    } else {
                        // If no type-0 ad is available, the incoming item is kept rather than
                        // leaving a gap.
                        JSONObject newObj = getVideoAD(isVideo);
                        if (newObj != null) {
                            newArray.add(newObj);
                        } else {
                            newArray.add(obj);
                        }
                    }
                }
            } else {
                newArray.add(obj);
            }
        }

        // 首屏插广告
        if (adData != null && insertAD) {
            boolean isOneAd = adData.getData().getX() == 1;
            if (isOneAd) {
                JSONObject newObj = getVideoAD(isVideo);
                // With no incoming ad items, newArray has the same length as array, so these
                // indexes are valid. set overwrites the news item at that position; it does not
                // insert.
                int size = array.size();
                if (size == 8) {
                    if (newObj != null) {
                        newArray.set(3, newObj);
                    }
                } else if (size > 8) {
                    if (newObj != null) {
                        newArray.set(4, newObj);
                    }
                }
            } else {
                // The two calls advance the shared rotation separately, so the two slots usually
                // get different ads.
                JSONObject newObj1 = getVideoAD(isVideo);
                JSONObject newObj2 = getVideoAD(isVideo);
                int size = array.size();
                if (size == 8) {
                    if (newObj1 != null) {
                        newArray.set(1, newObj1);
                    }
                    if (newObj2 != null) {
                        newArray.set(5, newObj2);
                    }
                } else if (size > 8) {
                    if (newObj1 != null) {
                        newArray.set(2, newObj1);
                    }
                    if (newObj2 != null) {
                        newArray.set(7, newObj2);
                    }
                }

            }

        }

        // Replaces the list inside jo, so the serialized jo carries the rewritten result.
        data.put("result", newArray);
        return jo.toJSONString();
    }

    /**
     * Picks the next type-0 ad in round-robin order using a counter shared by all callers. The
     * counter is incremented before use, so the first call starts at index 1. Returns null when
     * the list is empty or a full pass finds no type-0 entry.
     */
    public static JSONObject getVideoAD(boolean isVideo) {
        List<ADInfoBeen> ads = getADData().getData().getAds();
        if (ads.size() == 0) {
            return null;
        }
        mVideoADCount++;
        int count = 0;
        while (true) {
            ADInfoBeen adData = ads.get(mVideoADCount % ads.size());
            if (adData.getType() != 0) {
                if (count >= ads.size()) {
                    return null;
                }
                mVideoADCount++;
                count++;
            } else {
                return getAD(adData, isVideo);
            }
        }
    }

    /**
     * Loaded lazily from stored preferences and cached. A parse failure or empty value leaves the
     * cache null, so the next call tries again.
     */
    public static ADResult getADData() {
        if (mADData == null) {
            try {
                String value = DefaultDataSp.getAD();
                if (!TextUtils.isEmpty(value)) {
                    mADData = JSON.parseObject(value, ADResult.class);
                }
            } catch (Exception e) {
            }
        }
        return mADData;
    }

    /**
     * Replaces the cached config. Passing null forces a reload from preferences on the next read.
     */
    public static void setADData(ADResult data) {
        mADData = data;
    }

    public static String AD_3_IMAGES_STR = "{\n" +
            "    \"type\": \"ad\",\n" +
            "    \"data\": {\n" +
            "        \"adId\": \"11361002\",\n" +
            "        \"adReqId\": \"\",\n" +
            "        \"adSlotTypeId\": 0,\n" +
            "        \"adTitle\": \"#\",\n" +
            "        \"adslotId\": \"4744577\",\n" +
            "        \"bigImage\": \"\",\n" +
            "        \"brandName\": \"#\",\n" +
            "        \"buyerId\": 6,\n" +
            "        \"clickUrl\": \"\",\n" +
            "        \"creativeType\": 2,\n" +
            "        \"ctKey\": \"e5a791246a0ba5d3\",\n" +
            "        \"description\": \"#\",\n" +
            "        \"extStyle\": \"\",\n" +
            "        \"imageNum\": [\n" +
            "            3\n" +
            "        ],\n" +
            "        \"imageSrc\": \"#\",\n" +
            "        \"imageSrcList\": [\n" +
            "            \"#\",\n" +
            "            \"#\",\n" +
            "            \"#\"\n" +
            "        ],\n" +
            "        \"interactionType\": 1,\n" +
            "        \"requiredFields\": [\n" +
            "            7\n" +
            "        ],\n" +
            "        \"searchKey\": \"12301b8e751d58ae\",\n" +
            "        \"size\": {\n" +
            "            \"height\": 640,\n" +
            "            \"width\": 960\n" +
            "        },\n" +
            "        \"title\": \"#\",\n" +
            "        \"type\": 36,\n" +
            "        \"useType\": 1,\n" +
            "        \"winNoticeUrl\": [\n" +
            "            \"#\"\n" +
            "        ],\n" +
            "        \"disableLazyLoad\": true,\n" +
            "        \"newVideoChannel\": false,\n" +
            "        \"adSourceTag\": 2,\n" +
            "        \"proportion\": \"66.66666666666666%\",\n" +
            "        \"updateTime\": \"刚刚\"\n" +
            "    }\n" +
            "}";

    public static String AD_1_IMAGE_STR = "{\n" +
            "    \"type\": \"ad\",\n" +
            "    \"data\": {\n" +
            "        \"adId\": \"11361004\",\n" +
            "        \"adReqId\": \"\",\n" +
            "        \"adSlotTypeId\": 0,\n" +
            "        \"adslotId\": \"4744596\",\n" +
            "        \"bigImage\": \"\",\n" +
            "        \"buyerId\": 4,\n" +
            "        \"clickUrl\": \"#\",\n" +
            "        \"creativeType\": 0,\n" +
            "        \"ctKey\": \"68e38bfa2a537395\",\n" +
            "        \"description\": \"#\",\n" +
            "        \"extStyle\": \"{\\\"iteBCA\\\":\\\"#5998fe,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff,#bfd7ff\\\",\\\"renderer\\\":\\\"\\\"}\",\n" +
            "        \"imageNum\": [\n" +
            "            1\n" +
            "        ],\n" +
            "        \"imageSrc\": \"#\",\n" +
            "        \"imageSrcList\": [\n" +
            "            \"#\"\n" +
            "        ],\n" +
            "        \"interactionType\": 1,\n" +
            "        \"materialHeight\": 270,\n" +
            "        \"materialWidth\": 640,\n" +
            "        \"requiredFields\": [\n" +
            "            7\n" +
            "        ],\n" +
            "        \"searchKey\": \"690d80708e119548\",\n" +
            "        \"size\": {\n" +
            "            \"height\": 270,\n" +
            "            \"width\": 640\n" +
            "        },\n" +
            "        \"title\": \"#\",\n" +
            "        \"type\": 36,\n" +
            "        \"useType\": 1,\n" +
            "        \"winNoticeUrl\": [\n" +
            "            \"#\"\n" +
            "        ],\n" +
            "        \"disableLazyLoad\": true,\n" +
            "        \"newVideoChannel\": true,\n" +
            "        \"adSourceTag\": 2,\n" +
            "        \"proportion\": \"56.25%\"\n" +
            "    }\n" +
            "}";

    public static String AD_VIDEO_IMAGE_STR = "{\n" +
            "\t\"type\": \"ad\",\n" +
            "\t\"data\": {\n" +
            "\t\t\"adId\": \"11361004\",\n" +
            "\t\t\"adReqId\": \"\",\n" +
            "\t\t\"adSourceTag\":2,\n" +
            "\t\t\"adSlotTypeId\": 0,\n" +
            "\t\t\"adTitle\": \"你的知识还配的上你的颜值吗？\",\n" +
            "\t\t\"adslotId\": \"4611685\",\n" +
            "\t\t\"bigImage\": \"\",\n" +
            "\t\t\"brandName\": \"精准推荐\",\n" +
            "\t\t\"buyerId\": 6,\n" +
            "\t\t\"clickUrl\": \"https://m.baidu.com/mobads.php?Ks0000Kp6d1hGXAigLleZlOowsBGiYMdyK5RL_IU33pWUtV9LjlELGHaVk_2S7dtpOw7PQlI0a5Sw7sP9eUZYCRJMCLRsKxlgRrVAdH18EQgVOWFAjSstiICSMtFLRDFh3gnXhEAPv_QrnTF0lOEM4ooi_O0DljWTw0NHvo5DasWsRpgH0.7b_NR2Ar5Od66Y1XNerQ0BaZkIvlqhGmhQeeer1WotXyZZn_nYQAHGotXkf.pywW5y4Jnjc0mLKGujY0uh-zTLwxIZF9uARqn160TvNWUv4bgLwzmyw-5Hn3njm0TZFEIh-8mvRqnfKWpgw45Hn4n0KWpAdb5HD0TvPCUyfqnfK1TjYk0ZI_5HD0mv99Uh4-UjYs0ZN1ugFxIZ-suHYs0AN3mv99UhI-gLw4TARqn0KVmgwWp7qWUvw-5H00mywWUA71T1YknsKYIHYYPWDkPW6d0ZwV5HcLnjbvnjcsP6KYujYs0Zw9TWYzPHm0TLPs5Hc0uh3qmhFBnjf1uWIxmLKz0ZwYTjY10A4YIZ0qnsKBTWYs0Aw-Ih-WuNqGujYz0AwYTjYz0ZNzUjY0mv6qnHbLnH6LPjR0uh4z5H00Tv3qwHR1fRcLfHwAnW6dwHTYnjPKnYfvPjDYfH7jnbmsPjmV0A7YUvdxpyfqn0KVuywGmNqYXgK-5H00Uhqs5H00uANvgLws5iY0uAPxmLNGujY0Tvwo5HR8nz3s0ZPbpdqv5Hf0uAPxThNkgLKou1Y0myPWIjd9TAb0my4bThqGu7qGujYsnj0snj0snj0snj0snj0s0A4-I7qYXgK-gv-b5HD0mgKxpyfqn0K9TZKGujdBmhcsPjPhPsKETdqGujYzQHm8n0KBTh78ujY0Iv7sgvPEUvVGuHY0TLPsnWYs0APYp1YzPhFhPjn1mHFWPjTznWRY0ZIG5Hm0mywxT1d9ryDsrAf3rjN-mWNbnvPWg100mgKsmv7YuNqGujY0IgF_gv7sTAP9IANxpyfqnWTdrj64nW6zrjRznjc3PWfd0AkBTdqGujY0mMN1py4-TLPxpyfq0AwGTLwzpyPYgv-b5fK9mLwGIhNxmgKs5fK9mLwGIhNxmv7YuyIETMbq0AuGTMPYgv-Y5fK1uyPEUhwxpgfq0ZKCUv4-5H00mvkomgwYTjdWpA7zuvR0Tv9EI1Ys0AP_pyPo5HD0UMfqn6KETZwxIZ-suHYk0A7WIjYk0Z7YUHYkPHD3njDsn1bY0ZFW5fKzmy4o5H00XjYs0ZKzUvfquhN-u0KBuLws5H00pguYTWYk0ANzTAPEuARqRjcLn1b0myPYpgu9IARqn0KbTLKGujYv0ZPzmdqLpHYkP6KsmLuz5H00uvN8uANz5HcsnfK9uvRqnHbY0APzm1Y1n1Rsr0K\",\n" +
            "\t\t\"creativeType\": 2,\n" +
            "\t\t\"ctKey\": \"26bf433a2c472254\",\n" +
            "\t\t\"deepLinkUrl\": \"\",\n" +
            "\t\t\"description\": \"快和身边的小伙伴玩起来吧！\",\n" +
            "\t\t\"extStyle\": \"\",\n" +
            "\t\t\"fallBackType\": 0,\n" +
            "\t\t\"fallBackUrl\": \"\",\n" +
            "\t\t\"imageNum\": [1],\n" +
            "\t\t\"imageSrc\": \"https://ubmcmm.baidustatic.com/media/v1/0f000AjSfzzStMxUL5fN_6.jpg\",\n" +
            "\t\t\"imageSrcList\": [\"https://ubmcmm.baidustatic.com/media/v1/0f000AjSfzzStMxUL5fN_6.jpg\"],\n" +
            "\t\t\"interactionType\": 1,\n" +
            "\t\t\"materialHeight\": 270,\n" +
            "\t\t\"materialWidth\": 640,\n" +
            "\t\t\"requiredFields\": [7],\n" +
            "\t\t\"searchKey\": \"a9a08d885eb5d3cc\",\n" +
            "\t\t\"size\": {\n" +
            "\t\t\t\"height\": 270,\n" +
            "\t\t\t\"width\": 640\n" +
            "\t\t},\n" +
            "\t\t\"title\": \"你的知识还配的上你的颜值吗？\",\n" +
            "\t\t\"type\": 36,\n" +
            "\t\t\"useType\": 1,\n" +
            "\t\t\"winNoticeUrl\": [\"https://wn.pos.baidu.com/adx.php?c=d25pZD1hOWEwOGQ4ODVlYjVkM2NjXzAAcz1hOWEwOGQ4ODVlYjVkM2NjAHQ9MTUxODAxMDM5NABzZT0yAGJ1PTgAcHJpY2U9V25zQUdnQUx2bWQ3akVwZ1c1SUE4cDFlUEI0RHB6b0s3T1pmZXcAY2hhcmdlX3ByaWNlPTE4OABzaGFyaW5nX3ByaWNlPTE4ODAwMAB3aW5fZHNwPTgAY2htZD0xAGJkaWQ9RTUzQUI3QTRGMjg1RTc0MDNBM0Q2NDE0QTFDMkYwNDYAY3Byb2lkPQB3ZD0yMTc2MzEyMQB0dT00NjExNjg1AHBvcz0wAGJjaG1kPTAAdj0xAGk9ZDUwMjExODM&ext=cHJpY2U9MTEmcGxhbmlkPTg5NTEwMg\"],\n" +
            "\t\t\"disableLazyLoad\": true,\n" +
            "\t\t\"newVideoChannel\": false,\n" +
            "\t\t\"isBigImg\": true,\n" +
            "\t\t\"proportion\": \"56.25%\",\n" +
            "\t\t\"updateTime\": \"刚刚\"\n" +
            "\t}\n" +
            "}";

    /**
     * Each call parses the template afresh, so changes made here never carry over into other ads.
     * clickUrl carries the marker-wrapped title that isADUrl looks for.
     */
    public static JSONObject createAd1Image(String title, String imgUrl, String winNoticeUrl) {
        JSONObject jo = JSON.parseObject(AD_1_IMAGE_STR);
        JSONObject data = jo.getJSONObject("data");

        data.put("adTitle", title);
        data.put("title", title);
        data.put("thumbUrl", imgUrl);
        data.put("clickUrl", BIG_IMAGE_SEPARATOR + URLEncoder.encode(title) + BIG_IMAGE_SEPARATOR);
        data.put("imageSrc", imgUrl);

        JSONArray arrayImg = new JSONArray();
        arrayImg.add(imgUrl);
        data.put("imageSrcList", arrayImg);

        JSONArray arrayWinNoticeUrl = new JSONArray();
        arrayWinNoticeUrl.add(winNoticeUrl);
        data.put("winNoticeUrl", arrayWinNoticeUrl);

        data.put("description", title);

        return jo;
    }

    /**
     * newVideoChannel follows isVideo. The single image fills both imageSrc and the one-entry
     * imageSrcList.
     */
    public static JSONObject createAdVideoImage(String title, String imgUrl, boolean isVideo) {
        JSONObject jo = JSON.parseObject(AD_VIDEO_IMAGE_STR);
        JSONObject data = jo.getJSONObject("data");

        data.put("title", title);
        data.put("adTitle", title);
        data.put("brandName", "精准推荐");
        data.put("newVideoChannel", isVideo);
        data.put("clickUrl", BIG_IMAGE_SEPARATOR + URLEncoder.encode(title) + BIG_IMAGE_SEPARATOR);
        data.put("colImageCount", 1);
        data.put("imageSrc", imgUrl);

        JSONArray arrayImg = new JSONArray();
        arrayImg.add(imgUrl);
        data.put("imageSrcList", arrayImg);

        return jo;
    }

    /**
     * imgUrl must be non-empty, because imageSrc takes its first entry. imageSrcList takes every
     * entry, in order.
     */
    public static JSONObject createAd3Images(String title, String[] imgUrl, String winNoticeUrl) {
        JSONObject jo = JSON.parseObject(AD_3_IMAGES_STR);
        JSONObject data = jo.getJSONObject("data");

        data.put("adTitle", title);
        data.put("title", title);
        data.put("clickUrl", BIG_IMAGE_SEPARATOR + URLEncoder.encode(title) + BIG_IMAGE_SEPARATOR);
        data.put("imageSrc", imgUrl[0]);

        JSONArray arrayImg = new JSONArray();
        for (String img : imgUrl) {
            arrayImg.add(img);
        }
        data.put("imageSrcList", arrayImg);

        JSONArray arrayWinNoticeUrl = new JSONArray();
        arrayWinNoticeUrl.add(winNoticeUrl);
        data.put("winNoticeUrl", arrayWinNoticeUrl);

        data.put("description", title);

        return jo;
    }

}
