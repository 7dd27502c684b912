/*
 * Home screen with a scrollable tab strip tied to a pager of web pages, one page per channel. On
 * start, ChannelControlPresent first shows the saved or bundled list at once, then fetches with
 * type 1, which only refreshes the cache. A login fetches with type 0, which also redraws the
 * tabs. A ChannelEvent from the channel editor is shown directly. The editor's activity result
 * picks a channel by name. mChannelDatas is shared with the pager adapter, and the last selected
 * name is kept so a reload can restore the selection.
 */
package com.garmenix.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.BaseFragment;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.entity.been.ChannelItemBeen;
import com.garmenix.entity.event.ChannelEvent;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ChannelBody;
import com.garmenix.entity.result.ChannelResult;
import com.garmenix.home.channel.ChannelControlActivity;
import com.garmenix.home.channel.ChannelControlPresent;
import com.garmenix.home.channel.IChannelControlView;
import com.garmenix.utils.ADWebClient;
import com.garmenix.utils.FragmentBackHelper;
import com.garmenix.utils.ResultUtil;
import com.garmenix.view.CountSlideView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements FragmentBackHelper.FragmentBackHandler
        , IChannelControlView
        , ViewPager.OnPageChangeListener, CountSlideView.onSlideListener {
    @BindView(R.id.tab_channel)
    TabLayout mTabChannel;
    @BindView(R.id.count_slide)
    CountSlideView mCountSlideView;

    @BindView(R.id.viewpager_content)
    ViewPager mViewPager;

    WebViewPagerAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    List<ChannelItemBeen> mChannelDatas = new ArrayList<>();
    ChannelControlPresent mChannelPresent;

    /**
     * Null until the first page selection; showUserNewChannels uses it to find the same channel in
     * a new list.
     */
    String mLastSelectChannelName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
        // Type 0 makes the presenter pass the fetched list to showUserNewChannels, not just cache
        // it.
        getChannelData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewChannel(ChannelEvent event) {
        // Wraps the edited list in a ChannelResult so it goes through the same display path as
        // fetched data, then refreshes the cache with a type 1 fetch.
        List<ChannelItemBeen> data = event.getData();
        ChannelResult result = new ChannelResult();
        ChannelBody body = new ChannelBody();
        body.setDisplay(data);
        result.setData(body);
        showUserNewChannels(result);
        getChannelData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created in init from onActivityCreated, so this assumes that callback
        // ran for this view.
        mChannelPresent.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        mCountSlideView.setOnSlideListener(this);

        setPageType(LogVisitPageType.INDEX);
        mChannelPresent = new ChannelControlPresent();
        mChannelPresent.attachView(this);
        mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter reads mChannelDatas directly, so notifyDataSetChanged is enough to show new
        // channels.
        mAdapter = new WebViewPagerAdapter(getContext(), mChannelDatas);
        mAdapter.setNewType(ADWebClient.TYPE_NORMAL);
        mViewPager.setAdapter(mAdapter);
        // With autoRefresh set, the tabs are rebuilt whenever the adapter reports a data change.
        mTabChannel.setupWithViewPager(mViewPager, true);
        mViewPager.addOnPageChangeListener(this);
        // Synchronous, so tabs appear from cached or bundled data before the type 1 network call
        // below.
        mChannelPresent.getSaveUserNewChannel();
        getChannelData(1);
    }

    private void getChannelData(int type) {
        // The request object goes out as a JSON string, which the presenter parses back into a
        // string map of query parameters.
        mChannelPresent.getUserNewChannel(type, JSON.toJSONString(new BaseRequest()));
    }


    @OnClick(R.id.iv_channel_control)
    void channelControl() {
        ChannelControlActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the channel editor's request is handled. A RESULT_OK result carries the channel
            // name under "channel".
            case BaseActivity.FLAG_CHANNEL_CONTROL:
                if (resultCode == Activity.RESULT_OK) {
                    switchChannel(data.getStringExtra("channel"));
                }
                break;
        }
    }

    private void switchChannel(String channel) {
        // Stays 0 when no channel has that name, including a null name, so the pager falls back to
        // the first tab.
        int position = 0;
        for(int i=0;i<mChannelDatas.size();i++) {
            if(mChannelDatas.get(i).getName().equals(channel)){
                position = i;
                break;
            }
        }
        mViewPager.setCurrentItem(position);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showUserNewChannels(ChannelResult result) {
        if (ResultUtil.checkCode(getContext(), result)) {
            List<ChannelItemBeen> data = result.getData().getDisplay();
            // Read first: notifyDataSetChanged may clamp the pager's item and overwrite the name.
            String lastSelectChannelName = mLastSelectChannelName;
            mChannelDatas.clear();
            mChannelDatas.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Defaults to the first tab when the previous name is not in the new list; if it was,
            // for example, at index 3, the pager goes to 3.
            int lastTimePosition = 0;
            for(int i=0;i<data.size();i++) {
                if (data.get(i).getName().equals(lastSelectChannelName)) {
                    lastTimePosition = i;
                    break;
                }
            }
            mViewPager.setCurrentItem(lastTimePosition,true);
            // Selected explicitly because setCurrentItem reports no page selection when the item
            // doesn't change.
            mTabChannel.getTabAt(lastTimePosition).select();
            // Reads the pager's actual current item rather than lastTimePosition, in case the
            // pager ended up on a different index.
            setLogVisitChannelUri(mChannelDatas.get(mViewPager.getCurrentItem()).getUri());
        }
    }

    /**
     * Video channels and save results are not used on this screen.
     */
    @Override
    public void showUserVideoChannels(ChannelResult result) {

    }

    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.i("gao","selected: "+position);
        // Keeps the tab strip in step with swipes and records the channel's uri and url for visit
        // logging.
        mTabChannel.getTabAt(position).select();
        ChannelItemBeen been = mChannelDatas.get(position);
        setLogVisitChannelUri(been.getUri());
        setLogVisitUrl(been.getUrl());
        // Remembered so the next list reload can return to this channel by name.
        mLastSelectChannelName = been.getName();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSlide(int slideDown, int slideUp) {
        // Passes the slide counts reported by CountSlideView on to the base fragment.
        setSlideDown(slideDown);
        setSlideUp(slideUp);
    }
}
