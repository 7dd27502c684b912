/*
 * Shows a three-page swipeable intro whose pages are prebuilt image views with drawable
 * backgrounds, plus three indicator dots where the disabled dot marks the current page.
 * onPageSelected keeps the dots and the mCanNext flag in step with the pager. Only a tap on the
 * last page's image can leave the guide, and only after that page has been selected. The first
 * time through it opens MainActivity; on later visits it only closes, and it stores the guide flag
 * after either choice.
 */
package com.garmenix.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.DefaultDataSp;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager_content)
    ViewPager mViewPager;
    @BindView(R.id.iv_point_one)
    ImageView mivOne;
    @BindView(R.id.iv_point_two)
    ImageView mivTwo;
    @BindView(R.id.iv_point_three)
    ImageView mivThree;

    /**
     * One background per page; its length sets the page count and must match the three-slot
     * mIVGuide and mivPoints arrays.
     */
    int[] mRids = new int[]{R.drawable.bg_guild_one
            , R.drawable.bg_guild_two
            , R.drawable.bg_guild_three};
    ImageView[] mIVGuide = new ImageView[3];
    ImageView[] mivPoints = new ImageView[3];
    MyAdapter mAdapter;
    /**
     * True only while the last page is the selected one, so the first tap can't skip ahead from
     * page 0.
     */
    boolean mCanNext = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //初始化vp数据

        for (int i = 0; i < mRids.length; i++) {
            // Created once here and reused by the adapter, so each page keeps the same view
            // instance.
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(mRids[i]);
            mIVGuide[i] = iv;
        }
        mivPoints[0] = mivOne;
        mivPoints[1] = mivTwo;
        mivPoints[2] = mivThree;
        // Marks page 0 as current by hand, because the pager reports no selection for the item it
        // starts on.
        mivOne.setEnabled(false);

        //监听VPview
        mIVGuide[mIVGuide.length - 1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });

        //设置vp数据
        mAdapter = new MyAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    private void next() {
        if (mCanNext) {
            // A guide flag that is already set means the guide was seen before, so closing returns
            // to whatever started this screen. Otherwise MainActivity is launched before
            // finishing.
            if (DefaultDataSp.isGuide()) {
                finish();
            } else {
                MainActivity.start(this);
                finish();
            }
            // finish() does not stop this method, so the flag is still saved after either branch.
            DefaultDataSp.setGuide(true);
        }
    }

    /**
     * Hands out the prebuilt image views and uses each view as its own key, which is why
     * isViewFromObject compares by identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mRids.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view that still has a parent can't be added again, so this relies on destroyItem
            // having removed the same instance first.
            container.addView(mIVGuide[position]);
            return mIVGuide[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mIVGuide[position]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, selecting position 2 sets mCanNext to true; positions 0 and 1 set it
        // back to false.
        if (position == mIVGuide.length - 1) {
            mCanNext = true;
        } else {
            mCanNext = false;
        }
        // Re-enables every dot, then disables only the current one, so exactly one dot shows as
        // selected.
        for (int i = 0; i < mivPoints.length; i++) {
            mivPoints[i].setEnabled(true);
        }
        mivPoints[position].setEnabled(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
