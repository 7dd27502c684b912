/*
 * Shows a web page inside the app, records the visit through BaseActivity's logging and shows a
 * gold popup when the visit-log reply grants some. MyWebClient handles each link the page follows.
 * A tel link dials, a non-http scheme opens an external app, and an http link is checked against
 * ad data, may be reported as an ad click, and is then loaded with a fresh page UUID. Main-frame
 * GETs for news, video or image URLs are fetched again through a separate OkHttp client with the
 * WebView's cookies, and the page's ad-item blocks are rewritten before the WebView renders the
 * HTML. mPageUUIDs keeps one UUID per loaded URL so that a later onPageStarted for the same URL
 * can restore it.
 */
package com.garmenix.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.been.ADInfoBeen;
import com.garmenix.entity.request.RecordADRequest;
import com.garmenix.entity.result.ADResult;
import com.garmenix.entity.result.LogVisitResult;
import com.garmenix.utils.ADUtils;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.LogVisitUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 页面详情页
 */

public class NewActivity extends BaseActivity {

    @BindView(R.id.web_content) WebView mWebView;
    @BindView(R.id.pb_loading) ProgressBar mPbLoading;
    @BindView(R.id.lay_gold) View mViewGold;
    @BindView(R.id.tv_gold_num) TextView mtvGoldNum;
    @BindView(R.id.tv_gold_info) TextView mtvGoldInfo;
    @BindView(R.id.lay_video) FrameLayout mLayoutVideo;
    @BindView(R.id.tv_activity_title) TextView mtvTitle;
    /**
     * Taken from the launching intent and sent as the channel of every ad-click report.
     */
    String mChannelUri = "";
    /**
     * Holds the last main-frame URL taken by shouldInterceptRequest; recordADClick reports it as
     * the page on which the ad was clicked.
     */
    String mCurrentNewUrl = "";
    /**
     * Set in onDestroy so that a visit-log reply arriving after the activity is gone does not
     * touch its views.
     */
    boolean mIsDestroy = false;
    /**
     * Local asset page loaded when the received title signals a failed load.
     */
    String mErrorUrl = "file:///android_asset/404.html";
    /**
     * Its cookie jar stores nothing and sends nothing, so shouldInterceptRequest copies the
     * WebView's cookies into the request headers by hand.
     */
    private OkHttpClient ADOKHttpClient;

    /**
     * Maps each URL loaded from shouldOverrideUrlLoading to the UUID created for it; loading the
     * same URL again replaces the older UUID.
     */
    private HashMap<String,String> mPageUUIDs = new HashMap<String, String>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_content);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The extra keys "url", "channelUri" and "type" must match the ones init reads; type is a
     * LogVisitPageType value.
     */
    public static void start(Context context,String channelUri,String url,int type) {

        Intent intent = new Intent(context, NewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("channelUri",channelUri);
        intent.putExtra("type",type);

        context.startActivity(intent);
    }

    private void init() {

        // Must run before loadUrl, because the first intercepted request already uses
        // ADOKHttpClient.
        initADOKHttpClient();
        mtvTitle.setFocusable(true);
        mtvTitle.requestFocus();
        String url = getIntent().getStringExtra("url");

        mChannelUri = getIntent().getStringExtra("channelUri");
        // Falls back to NEWS_DETAIL when the starter passed no type.
        int type = getIntent().getIntExtra("type",LogVisitPageType.NEWS_DETAIL);

        // The page type, channel and URL are handed to BaseActivity before the first load so that
        // the visit is logged against them.
        setPageType(type);
        setLogVisitChannelUri(mChannelUri);
        setLogVisitUrl(url);

        initWebView(mWebView);
        mWebView.loadUrl(url);


        // The reply body is parsed as a LogVisitResult. Only code 1 with non-empty data shows the
        // popup, and any read or parse error is ignored.
        setVisitCallBack(new RXCallBack<ResponseBody>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody object) {
                if(!mIsDestroy) {
                    try{
                        String data = object.string();
                        LogVisitResult result = JSON.parseObject(data, LogVisitResult.class);
                        if(result.getCode() == 1) {
                            String resultData = result.getData();
                            if(!TextUtils.isEmpty(resultData)) {
                                showGoldView(resultData,result.getMsg());
                            }
                        }
                    }catch(Exception e){

                    }

                }
            }
        });

    }

    private void initADOKHttpClient() {
        // Builds the client only once, so calling this again keeps the same instance.
        if(ADOKHttpClient == null) {
            ADOKHttpClient =  new OkHttpClient.Builder()
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {

                            return new ArrayList<>();
                        }
                    })
                    .build();
        }
    }

    @Override
    protected void onDestroy() {

        // The flag is set before super.onDestroy, so a reply delivered during teardown is already
        // ignored.
        mIsDestroy = true;
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed here because onPause stops them with pauseTimers.
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mWebView.onPause();
        mWebView.pauseTimers();
    }

    private void showGoldView(String goldNum,String textInfo) {
        mViewGold.setVisibility(View.VISIBLE);
        // For example, goldNum "10" is shown as "+10" next to the server's message.
        mtvGoldNum.setText("+" + goldNum);
        mtvGoldInfo.setText(textInfo);
        postGoldDismiss();
    }

    /**
     * Each call posts its own 5000 ms runnable, so the popup hides five seconds after it was last
     * shown or earlier, if an older timer is still pending.
     */
    private void postGoldDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                mViewGold.setVisibility(View.GONE);
            }
        },5000);
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        //支持HTML5 新特性
        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        //允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);//开启数据库存储
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // Downloads started by the page are passed on by URL alone; the user agent, MIME type and
        // length are dropped.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                AppUtils.downLoadByWeb(NewActivity.this,url);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyChromeClient());
    }




    class MyWebClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never follows a link by itself. Http links are
         * loaded again through view.loadUrl, which lets the page UUID and the counters reset.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.startsWith("tel")) {
                AppUtils.callPhone(NewActivity.this,url);
            } else {
                if(!url.startsWith("http")) {
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and the selector leaves the data URI as the only
                        // thing that picks the target activity.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    }catch(Exception e){
                        Log.i("gaoapp", "error: " + e.toString());
                    }
                } else {

                    // A non-null result means the URL is an ad. The click is reported before
                    // acting on it, whatever the action type.
                    ADInfoBeen adInfoBeen = ADUtils.isADUrl(url);
                    if(adInfoBeen != null) {
                        String link = adInfoBeen.getLink();
                        recordADClick(adInfoBeen);
                        switch (adInfoBeen.getActionType()) {
                            case 0:

                                // Action 0 with showInApp 0 opens the ad link outside the app. Any
                                // other showInApp value replaces url with the link and loads it
                                // here.
                                if(adInfoBeen.getShowInApp() == 0) {
                                    AppUtils.goWebChorme(NewActivity.this,link);
                                    return true;
                                }

                                url = link;
                                break;
                            case 1:
                                // Action 1 starts the app named by the invoke data. If that fails,
                                // the break falls through and loads the original ad URL in the
                                // WebView.
                                try{
                                    Intent intent = new Intent();
                                    Uri uri = Uri.parse(adInfoBeen.getInvokeAppData());
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return true;
                                }catch(Exception e){
                                }
                                break;
                            case 2:

                                // Action 2 downloads the APK and never loads a page. Any action
                                // type outside 0 to 2 also falls through and loads the URL as is.
                                AppUtils.downLoadByWeb(NewActivity.this, adInfoBeen.getApkFileUrl());

                                return true;
                        }

                    }


                    view.loadUrl(url);
                    resetDurationTime();
                    // The UUID is stored under the final URL, which for action 0 is the ad link
                    // and not the clicked URL.
                    String uuid = createPageUUID();
                    mPageUUIDs.put(url,uuid);
                    resetSlideCount();
                    setPageUUID(uuid);
                    setLogVisitUrl(url);
                }
            }
            return true;
        }


        /**
         * Also runs for back and forward navigation and for the first load, and there it restores
         * the UUID stored for that URL.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            resetLogVisitUrl(url);
        }

        /**
         * These two overloads keep the default behaviour; only the WebResourceRequest overload
         * below rewrites anything.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return super.shouldInterceptRequest(webView, url);
        }
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
            return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
        }

        /**
         * Returning null lets the WebView load the request itself. A non-null response replaces
         * the page with HTML fetched here and with its ads rewritten.
         */
        @Nullable
        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = null;
            // The request accessors used below need API 21 or higher, so older devices are never
            // intercepted.
            if (Build.VERSION.SDK_INT < 21) {
                return response;
            }
            String urlString = request.getUrl().toString();
            if (request.getMethod().toUpperCase().equals("GET") && request.isForMainFrame() && (urlString.contains("news?") ||  urlString.contains("video?") || urlString.contains("image"))) {
                Log.i("gao", "开始拦截");
                mCurrentNewUrl = urlString;
                Map<String, String> headers = request.getRequestHeaders();
                CookieManager cookieManager = CookieManager.getInstance();

                String cookies = cookieManager.getCookie(urlString);
                if (cookies != null) {
                    // Added to the request's own header map, so the refetch carries the same
                    // headers plus the WebView's cookies for this URL.
                    headers.put("Cookie", cookies);
                }

                Headers.Builder headerBuilder = new Headers.Builder();
                if(headers != null ){
                    for(Map.Entry<String, String> entry : headers.entrySet()) {
                        headerBuilder.add(entry.getKey(), entry.getValue());
                    }
                }

                Request getRequest = new Request.Builder().url(urlString).get().headers(headerBuilder.build()).build();
                Call call = ADOKHttpClient.newCall(getRequest);
                try {
                    // Runs synchronously on the thread that called the interceptor, and the page
                    // waits until the whole body has been read.
                    String responseStr = call.execute().body().string();
                    // A body without "html", or any error, leaves response null, and the WebView
                    // then fetches the URL again itself.
                    if (!TextUtils.isEmpty(responseStr) && responseStr.contains("html")) {


                        String updateHtml = replaceAD(responseStr);

                        // The rewritten page is always sent as UTF-8, whatever charset the server
                        // declared.
                        response = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(updateHtml.getBytes("utf8")));
                        Log.i("gao", "InterceptRequest ");
                    }

                } catch (Exception e) {

                    Log.i("gao","获取失败："  + e.toString() );

                }
            }
            return response;
        }
    }

    /**
     * If the URL has no stored UUID, the previous UUID stays in effect while the duration and
     * slide counts still restart.
     */
    private void resetLogVisitUrl(String url) {
        resetDurationTime();

        String uuid = mPageUUIDs.get(url);
        if(!TextUtils.isEmpty(uuid)) {
            setPageUUID(uuid);
        }
        resetSlideCount();
        setLogVisitUrl(url);
    }

    class MyChromeClient extends WebChromeClient {

        /**
         * Flips the orientation back and moves the video out of mLayoutVideo so the page shows
         * again.
         */
        @Override
        public void onHideCustomView() {
            fullScreen();
            mWebView.setVisibility(View.VISIBLE);
            // 退出全屏
            mLayoutVideo.removeAllViews();
            mLayoutVideo.setVisibility(View.GONE);
          super.onHideCustomView();
        }

        /**
         * Video going full screen hides the page, puts the player view in mLayoutVideo and rotates
         * the screen.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            fullScreen();
            mWebView.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.VISIBLE);
            mLayoutVideo.addView(view);
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // The bar stays visible while the page loads and hides only once progress reaches
            // exactly 100.
            mPbLoading.setProgress(newProgress);
            if( newProgress == 100) {
                mPbLoading.setVisibility(View.INVISIBLE);
            }  else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mtvTitle.setText(title);
            view.getTitle();
            // 页面无法打开的时候
            if (title.contains("无法打开")) {
                view.loadUrl("about:blank");
                view.loadUrl(mErrorUrl);
            }
            // Below API 23, titles with "404", "500" or "Error" also lead to the error page. A
            // title that also matches the first check then loads the error page twice.
            if (android.os.Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error")|| title.contains("无法打开"))) {
                view.loadUrl("about:blank");
                view.loadUrl(mErrorUrl);
            }
        }
    }


    /**
     * Only rotates the screen to the opposite of the current orientation; no window flags are
     * changed.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
         this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The toolbar arrow closes the activity at once, while the system back key first walks back
     * through the WebView history.
     */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Reports the ad's uri together with the last intercepted page URL and the channel, not with
     * the clicked URL.
     */
    private void recordADClick(ADInfoBeen record) {
        RecordADRequest request = new RecordADRequest();
        request.setUri(record.getUri());
        request.setContent(mCurrentNewUrl);
        request.setChannel(mChannelUri);
        Log.i("gao", "上报的地址：" + mCurrentNewUrl );
        LogVisitUtil.recordADClick(request);
    }

    /**
     * Rewrites each ad-item element with its own chance of total in max. The HTML comes back
     * unchanged when there is no ad data, when total equals max, or when no slot was picked,
     * although the last case still returns Jsoup's re-serialized copy.
     */
    private  String replaceAD(String html) {
        Document document = Jsoup.parse(html);
        List<Element> elements = document.getElementsByClass("ad-item");
        ADResult result = ADUtils.getADData();
        if(result != null) {
            if(result.getData().getTotal() == result.getData().getMax()) {
                return html;
            }
            for(int i =0; i < elements.size(); i++) {
                // 判断总数 所属概率
                int min = 0;
                int max = result.getData().getMax();

                if(max == 0) {
                    continue;
                }
                Random random = new Random();
                // nextInt(max) lies in 0..max-1, and the modulus by max+1 leaves it unchanged.
                // With max 10 and total 3, each slot is replaced when the draw is 0, 1 or 2, which
                // is 3 in 10.
                int resultNum = random.nextInt(max)%(max-min+1) + min;
                if(resultNum < result.getData().getTotal()) {
                    // A fresh video ad is fetched for each chosen slot, so different slots can
                    // show different ads.
                    JSONObject object = ADUtils.getVideoAD(false);
                    if(object != null) {
                      JSONObject jsonObject = object.getJSONObject("data");
                        if(jsonObject != null ) {
                            String title = jsonObject.getString("title");
                            String imageSrc = jsonObject.getString("imageSrc");
                            String clickUrl = jsonObject.getString("clickUrl");

                            Element adElement = elements.get(i);
                            // 点击地址
                            Elements titleLinks = adElement.getElementsByTag("a");
                            // Every link, title span, publisher label and image in the slot is
                            // overwritten. Images get both src and data-src, so a lazy loader
                            // reading data-src shows the new picture too.
                            for(Element linkElement : titleLinks) {
                                linkElement.attr("href",clickUrl);
                            }
                            // 标题
                            Elements titleElements = adElement.getElementsByClass("n-title");
                            for(Element titleElement : titleElements) {
                                Elements titleSpans = titleElement.getElementsByTag("span");
                                for(Element spanElement : titleSpans) {
                                    spanElement.text(title);
                                }
                            }
                            // 发布者
                            Elements publisherElements = adElement.getElementsByClass("n-publisher");
                            for(Element publisherElement : publisherElements) {
                                publisherElement.text("推荐");
                            }
                            // 内容图片
                            Elements thumbnailImages = adElement.getElementsByTag("img");
                            for(Element thumbImage : thumbnailImages) {
                                thumbImage.attr("src",imageSrc);
                                thumbImage.attr("data-src",imageSrc);
                            }

                        }
                    }
                }
            }

            return document.html();
        }
        return html;
    }
}
