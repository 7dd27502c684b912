/*
 * Hosts the message screen: a two-page ViewPager with NoticeFragment at index 0 and
 * AnnouncesFragment at index 1, switched by the two title tabs. onPageSelected disables the tab of
 * the page being shown. The menu title opens a confirm dialog; on yes, it posts a
 * ClearMessageEvent carrying the current page index, and each fragment clears only when that index
 * is its own.
 */
package com.garmenix.me.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.event.ClearMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.tv_title_message) TextView mtvTitleMessage;
    @BindView(R.id.tv_title_menu) TextView mtvTitleMenu;
    @BindView(R.id.tv_title_notice) TextView mtvTitleNotice;

    /**
     * Built once in init, and the pager adapter hands out these same instances by position, so the
     * order here fixes which event type each page handles.
     */
    Fragment[] mFragments;
    MessagePagerAdapter mPagerAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mtvTitleMenu.setText("清空");
        mFragments=new Fragment[]{
                new NoticeFragment(),
                new AnnouncesFragment()
        };
        mPagerAdapter=new MessagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // The listener is added after setAdapter, so the first page shown at start does not reach
        // onPageSelected here; the tabs' starting state comes from the layout.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_title_menu)
    void clearData(){

        // Nothing is cleared here; the fragments send the clear request and empty their lists only
        // after a successful reply.
        AlertDialog alertDialog=new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("是否清空消息")
                .setPositiveButton("是",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // the current page index tells the fragments which list to clear
                        ClearMessageEvent event=new ClearMessageEvent();
                        event.setType(mViewPager.getCurrentItem());
                        EventBus.getDefault().post(event);
                    }
                }).setNegativeButton("否",null)
                .create();
        alertDialog.show();

    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @OnClick({R.id.tv_title_message,R.id.tv_title_notice})
    void switchTitle(View view){
        switch (view.getId()){
            case R.id.tv_title_message:
                // Tab taps smooth-scroll to page 0 or 1, and the tab states then follow from
                // onPageSelected.
                mViewPager.setCurrentItem(0,true);
                break;
            case R.id.tv_title_notice:
                mViewPager.setCurrentItem(1,true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab is disabled at a time, marking the current page; any index other than 0
        // counts as the second page.
        if(position==0){
            mtvTitleMessage.setEnabled(false);
            mtvTitleNotice.setEnabled(true);
        }else{
            mtvTitleMessage.setEnabled(true);
            mtvTitleNotice.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    class MessagePagerAdapter extends FragmentPagerAdapter{

        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }


        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
}
