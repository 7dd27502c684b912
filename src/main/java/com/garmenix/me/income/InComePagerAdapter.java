/*
 * Supplies one page per title. Each page is inflated up front and holds its own RecyclerView with
 * a LinearLayoutManager. Pages are kept for the adapter's whole life: instantiateItem adds the
 * cached view and returns the view itself as the page key, isViewFromObject compares by identity,
 * and destroyItem only removes the view from the container so it can be added again. Callers fetch
 * the lists through getRecyView and attach their own adapters.
 */
package com.garmenix.me.income;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmenix.R;

import java.util.ArrayList;
import java.util.List;

public class InComePagerAdapter extends PagerAdapter {

    /**
     * Indexed by page position, parallel to mRcys and to the title array.
     */
    List<View> mContentView;//contentView列表
    Context context;
    String[] mDatas;

    List<RecyclerView> mRcys;

    public InComePagerAdapter(Context context, String[] datas) {
        this.context = context;
        this.mDatas = datas;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = new ArrayList<View>();
        mRcys = new ArrayList<>();
        for (int i = 0; i < mDatas.length; i++) {
            // Pages are created once per title here, not in instantiateItem, so every list exists
            // before the pager asks for a page.
            View view = inflater.inflate(R.layout.item_income_viewpager, null);
            RecyclerView rcy = view.findViewById(R.id.rcy_list);
            rcy.setLayoutManager(new LinearLayoutManager(context));
            mRcys.add(rcy);
            mContentView.add(view);
        }
    }

    public List<RecyclerView> getRecyView() {
        return mRcys;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDatas[position];
    }

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mContentView.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mContentView.get(position));
        return mContentView.get(position);
    }
}
