package com.garmenix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.entity.been.ADInfoBeen;
import com.garmenix.entity.request.RecordADRequest;
import com.garmenix.main.NewActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ADWebClient extends WebViewClient {

    /**
     * mType selects page size (8 or 10) and the mode passed to NewActivity (2 or 4).
     */
    public static int TYPE_NORMAL = 1;
    public static int TYPE_VIDEO = 2;

    Context mContext;

    private int mType = TYPE_NORMAL;// 1 normal 2 video

    private String mChannelId = "";

    String mChannelUri = "";

    public ADWebClient(Context context) {
        mContext = context;
        initADOKHttpClient();
    }

    /**
     * Shared by every ADWebClient instance. Its cookie jar neither stores nor sends cookies, so
     * the only cookies sent are the ones copied from the WebView in shouldInterceptRequest.
     */
    private static OkHttpClient ADOKHttpClient;

    private void initADOKHttpClient() {
        if (ADOKHttpClient == null) {
            ADOKHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new CookieJar() {

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            return new ArrayList<Cookie>();
                        }

                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                        }

                    })
                    .build();
        }
    }

    public String mStartUrl;

    public void setStartUrl(final String url) {
        mStartUrl = url;
        try {
            String[] datas = url.split("\\/");
            if (datas != null && datas.length > 4) {
                mChannelId = datas[3];
            } else {
                mChannelId = "";
            }
        } catch (Exception e) {
            mChannelId = "";
        }
    }

    public void setChannelUri(String uri) {
        mChannelUri = uri;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("devlogad", "overideUrl: " + url);
        // The start URL, and URLs ending in "?chk=1", load in this WebView. Every other URL is
        // handled by the app. Returning true keeps the WebView from navigating on its own.
        if (url.equals(mStartUrl) || url.endsWith("?chk=1")) {
            view.loadUrl(url);
        } else {
            ADInfoBeen ad = ADUtils.isADUrl(url);
            if (ad != null) {
                String clickUrl = ad.getLink();

                // The click is recorded before the action, so it is logged even if the action
                // fails.
                recordADClick(ad);

                switch (ad.getActionType()) {
                    // 打开落地页
                    case 0:
                        if (ad.getShowInApp() == 0) {
                            AppUtils.goWebChorme(mContext, clickUrl);
                        } else {
                            NewActivity.start(mContext, mChannelUri, clickUrl, mType == TYPE_NORMAL
                                    ? LogVisitPageType.NEWS_DETAIL : LogVisitPageType.VIDEO_DETAIL);
                        }
                        break;
                    // 启动第三方 App
                    case 1:
                        // A missing handler or an unparsable URI is ignored, and the click simply
                        // does nothing.
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(ad.getInvokeAppData()));
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                        }
                        break;
                    // 下载应用
                    case 2:
                        AppUtils.downLoadByWeb(mContext, ad.getApkFileUrl());
                        break;
                    default:
                        break;
                }
            } else {
                NewActivity.start(mContext, mChannelUri, url, mType == TYPE_NORMAL
                        ? LogVisitPageType.NEWS_DETAIL : LogVisitPageType.VIDEO_DETAIL);
            }
        }
        return true;

    }

    private void recordADClick(ADInfoBeen adInfo) {
        RecordADRequest adRequest = new RecordADRequest();
        adRequest.setUri(adInfo.getUri());
        adRequest.setContent("");
        adRequest.setChannel(mChannelUri);
        LogVisitUtil.recordADClick(adRequest);
    }

    public void setNewType(int type) {
        mType = type;
    }

    int pageNo = 1;

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Older API levels get no interception, and the page loads the unmodified feed.
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        String newsUrl = request.getUrl().toString();
        // Only the feed request itself is rewritten. All other resources load normally.
        if (!newsUrl.equals(mStartUrl)) {
            return null;
        }

        if (request.getMethod().toUpperCase().equals("POST")) {
            Map<String, String> header = request.getRequestHeaders();
            int pageSize = 8;
            if (mType == TYPE_VIDEO) {
                pageSize = 10;
            }

            CookieManager cookieManager = CookieManager.getInstance();
            String cookieVal = cookieManager.getCookie(newsUrl);
            if (cookieVal != null) {
                header.put("Cookie", cookieVal);
            }

            // The app re-sends the POST with its own paging so it can rewrite the response. The
            // WebView's own body is not forwarded.
            String json = startPost(newsUrl, header, pageNo, pageSize, mChannelId);
            Log.i("devlog", "ad url: " + newsUrl);

            if (!TextUtils.isEmpty(json)) {
                try {
                    // Feeds under that path are never treated as video, even in the video type.
                    boolean isVideo = mType == TYPE_VIDEO && !newsUrl.contains("https://cpu.baidu.com/1057/");
                    json = ADUtils.getResponseWithAd(json, mType, isVideo);
                    WebResourceResponse response = new WebResourceResponse("application/json", "utf-8",
                            new ByteArrayInputStream(json.getBytes("utf8")));
                    // The page advances only after a successful rewrite. A failed fetch or parse
                    // retries the same page, because returning null lets the WebView make its own
                    // request.
                    pageNo++;
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs synchronously on the calling thread. The body is returned whatever the HTTP status is.
     * Any exception yields null.
     */
    private String startPost(final String urlStr, Map<String, String> header, int pageNo, int pageSize, String channelId) {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        RequestBody body = new FormBody.Builder()
                .add("pageNo", "" + pageNo)
                .add("pageSize", "" + pageSize)
                .add("needHybrid", "1")
                .add("channelId", channelId)
                .build();

        Request request = new Request.Builder()
                .url(urlStr)
                .post(body)
                .headers(headerBuilder.build())
                .build();

        Call call = ADOKHttpClient.newCall(request);
        try {
            Response response = call.execute();
            return response.body().string();
        } catch (Exception e) {
            Log.i("devlog", "获取失败：" + e.toString());
            return null;
        }
    }

}
