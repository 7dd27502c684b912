package com.garmenix.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.garmenix.base.Constant;
import com.garmenix.entity.been.ChannelItemBeen;
import com.garmenix.utils.ADWebClient;

import java.net.URI;
import java.util.List;

/**
 * One web page per channel, each with its own ADWebClient. The list is the caller's own, so
 * notifyDataSetChanged after changing it rebuilds the pages.
 */
public class WebViewPagerAdapter extends PagerAdapter {

    Context mContext;
    List<ChannelItemBeen> mDatas;
    int mType = ADWebClient.TYPE_NORMAL;

    public WebViewPagerAdapter(Context context, List<ChannelItemBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setNewType(int type) {
        mType = type;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ChannelItemBeen item = mDatas.get(position);
        // The bundled channel lists hold paths on the app's server, so urls resolve against it.
        String url = URI.create(Constant.Base_Url).resolve(item.getUrl()).toString();

        WebView webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);

        ADWebClient client = new ADWebClient(mContext);
        client.setNewType(mType);
        client.setStartUrl(url);
        client.setChannelUri(item.getUri());
        webView.setWebViewClient(client);
        webView.loadUrl(url);

        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        WebView webView = (WebView) object;
        container.removeView(webView);
        webView.destroy();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt whenever the channel list changes.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas.get(position).getName();
    }
}
