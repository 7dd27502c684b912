/*
 * Shows the user's video channels as tabs over a swipeable pager of web pages. onActivityCreated
 * runs init, which attaches the channel presenter, wires swipe counting and page-change logging,
 * and then requests the channel list. The presenter answers through showUserVideoChannels, which
 * rebuilds the tabs, the data list and the adapter. mChannelDatas is shared by the page listener
 * and that callback, so page positions are looked up in whatever list the latest accepted response
 * filled.
 */
package com.garmenix.video;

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

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseFragment;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.entity.been.ChannelItemBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ChannelResult;
import com.garmenix.home.WebViewPagerAdapter;
import com.garmenix.home.channel.ChannelControlPresent;
import com.garmenix.home.channel.IChannelControlView;
import com.garmenix.utils.ADWebClient;
import com.garmenix.utils.FragmentBackHelper;
import com.garmenix.utils.ResultUtil;
import com.garmenix.view.CountSlideView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment implements FragmentBackHelper.FragmentBackHandler, IChannelControlView {
    @BindView(R.id.tab_channel)
    TabLayout mTabChannel;
    @BindView(R.id.viewpager_content)
    ViewPager mViewPager;
    @BindView(R.id.count_slide)
    CountSlideView mCountSlideView;
    /**
     * Created in init, which runs from onActivityCreated, so it is null until then; detachView is
     * called from both onDestroyView and onDestroy.
     */
    ChannelControlPresent mChannelPresent;
    /**
     * Cleared and refilled in place by showUserVideoChannels rather than replaced, so the field
     * always points at the same list.
     */
    List<ChannelItemBeen> mChannelDatas = new ArrayList<>();
    WebViewPagerAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Binding here makes the views available to init, which runs later in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mChannelPresent.detachView();
    }

    private void init() {

        setPageType(LogVisitPageType.VIDEOS);

        // The slide view reports running totals since it was created, not per-gesture deltas, and
        // they are passed straight to the base fragment.
        mCountSlideView.setOnSlideListener(new CountSlideView.onSlideListener() {
            @Override
            public void onSlide(int slideDown, int slideUp) {
                setSlideDown(slideDown);
                setSlideUp(slideUp);
            }
        });
        mChannelPresent = new ChannelControlPresent();
        mChannelPresent.attachView(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("position", "onPageSelected: " + position);
                // Pages map one-to-one to entries of mChannelDatas because the adapter is built
                // from that list.
                setLogVisitChannelUri(mChannelDatas.get(position).getUri());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Requested last so the presenter already has this fragment attached when the result
        // arrives.
        getChannelData();
    }

    private void getChannelData() {
        BaseRequest request = new BaseRequest();
        // The request body is a fresh BaseRequest with its default fields, serialised to JSON.
        mChannelPresent.getUserVideoChannel(JSON.toJSONString(request));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mChannelPresent.detachView();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    @Override
    public void showUserNewChannels(ChannelResult result) {

    }

    @Override
    public void showUserVideoChannels(ChannelResult result) {
        // Only a result accepted by checkCode changes anything; otherwise the previous tabs and
        // pages stay.
        if (ResultUtil.checkCode(getContext(), result)) {
            List<ChannelItemBeen> data = result.getData().getDisplay();
            // Tabs and data are cleared before refilling so a repeated response does not duplicate
            // channels.
            mTabChannel.removeAllTabs();
            mChannelDatas.clear();
            mChannelDatas.addAll(data);
            // The pager may still point past a shorter new list, e.g. current item 6 with 4
            // channels, in which case no channel is logged here.
            if (mViewPager.getCurrentItem() < mChannelDatas.size()) {
                setLogVisitChannelUri(mChannelDatas.get(mViewPager.getCurrentItem()).getUri());
            }
            // With more than five channels, e.g. 6, the tabs scroll; with five or fewer they share
            // the bar's width.
            if (mChannelDatas.size() > 5) {
                mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mTabChannel.setTabMode(TabLayout.MODE_FIXED);
            }
            for (int i = 0; i < mChannelDatas.size(); i++) {
                mTabChannel.addTab(mTabChannel.newTab());
            }
            // A new adapter is built for every accepted response and marked as video content.
            mAdapter = new WebViewPagerAdapter(getContext(), mChannelDatas);
            mAdapter.setNewType(ADWebClient.TYPE_VIDEO);
            mViewPager.setAdapter(mAdapter);
            mTabChannel.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void showSaveUserNewChannelsResult(BaseResult result) {

    }
}
