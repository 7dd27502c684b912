/*
 * Shows one web page, given by the "url" extra that start puts in, with the page title above it
 * and a loading bar. init configures the SDK WebView, hands downloads to AppUtils and installs two
 * clients. MyWebClient keeps link navigation inside this view, and MyChromeClient drives the
 * progress bar and swaps in a bundled error page when the received title signals a failure.
 */
package com.garmenix.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.utils.AppUtils;

public class WebActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    /**
     * Bundled asset page shown in place of pages whose title signals a failure.
     */
    String mErrorUrl = "file:///android_asset/404.html";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_content);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Callers should open the page through this method, since init reads the URL only from the
     * "url" extra.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void init() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);//启用H5缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setAllowFileAccess(true);//可以访问文件
        webSettings.setDomStorageEnabled(true);//提供有对web storage
        webSettings.setDatabaseEnabled(true);//允许h5使用数据库存储数据
        webSettings.setLoadWithOverviewMode(true);//设置网页可自动适应屏幕
        webSettings.setSupportZoom(true);//是否支持缩放
        webSettings.setBuiltInZoomControls(true);//内置缩放控件

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Only the URL is passed on; user agent, MIME type and length are ignored.
                AppUtils.downLoadByWeb(WebActivity.this,url);
            }
        });
        mWebView.setWebViewClient(new MyWebClient());
        mWebView.setWebChromeClient(new MyChromeClient());
        // If the activity was started without the "url" extra, this is null.
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the link here and returning true keeps navigation inside this activity
            // instead of handing it to another app.
            webView.loadUrl(url);
            return true;
        }
    }

    class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            mPbLoading.setProgress(newProgress);
            // The bar hides only at exactly 100; any later lower value, such as a new page
            // starting, shows it again.
            if (newProgress == 100) {
                mPbLoading.setVisibility(View.INVISIBLE);
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            mtvTitle.setText(title);
            // A title containing "无法打开" ("cannot open") triggers the error page on every API
            // level.
            if (title.contains("无法打开")) {
                // The blank page is loaded first, and the error page is then loaded on top of it.
                webView.loadUrl("about:blank");
                webView.loadUrl(mErrorUrl);
            }
            // Below API 23 the title is also checked for "404", "500" or "Error", e.g. a title
            // "404 Not Found" switches to the error page.
            if (Build.VERSION.SDK_INT < 23) { //6.0以下执行
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("无法打开")) {
                    webView.loadUrl("about:blank");
                    webView.loadUrl(mErrorUrl);
                }
            }
        }
    }
}
