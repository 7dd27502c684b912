/*
 * Shows two menu entries that switch which apprentice lists are visible. onCreateView inflates the
 * layout and binds the views with Butter Knife. onActivityCreated then gives each recycler view a
 * linear layout manager and its own adapter. switchMenu keeps the clicked entry disabled as the
 * selected one and re-enables the other entry.
 */
package com.garmenix.apprentice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmenix.R;
import com.garmenix.base.BaseFragment;

public class MyApprenticeFragment extends BaseFragment{
    @BindView(R.id.tv_menu_left)
    TextView mtvMenuLeft;
    @BindView(R.id.tv_menu_right)
    TextView mtvMenuRight;
    @BindView(R.id.tv_table_gold)
    TextView mtvTableGold;
    @BindView(R.id.rcy_apprentice_gold)
    RecyclerView mRcyGold;
    @BindView(R.id.rcy_rouse_apprentice)
    RecyclerView mRcyRouseApprentice;

    @BindView(R.id.lay_no_apprentice)
    View mViewNoApprentice;

    ApprenticeRankAdapter mLeftAdapter;
    RouseApprenticeAdapter mRightAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_my_apprentice, container, false);
        // Binding here fills every @BindView field and click handler before init reads them,
        // because onActivityCreated runs after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Each list gets its own vertical LinearLayoutManager; a RecyclerView shows nothing until it
     * has a layout manager.
     */
    private void init(){
        mLeftAdapter = new ApprenticeRankAdapter(getContext());
        mRcyGold.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyGold.setAdapter(mLeftAdapter);

        mRightAdapter = new RouseApprenticeAdapter(getContext());
        mRcyRouseApprentice.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyRouseApprentice.setAdapter(mRightAdapter);
    }

    @OnClick({R.id.tv_menu_left, R.id.tv_menu_right})
    void switchMenu(View v){
        // Either menu choice hides the no-apprentice layout.
        mViewNoApprentice.setVisibility(View.GONE);
        // Disabling the clicked entry marks it as selected and stops it from receiving further
        // clicks. The branch below re-enables the other entry, so after each click exactly one
        // entry is disabled.
        v.setEnabled(false);
        // The left entry shows the gold header, the gold list and the rouse list. The right entry
        // hides the gold header and list, leaving only the rouse list visible.
        if (v == mtvMenuLeft){
            mtvMenuRight.setEnabled(true);
            mtvTableGold.setVisibility(View.VISIBLE);
            mRcyGold.setVisibility(View.VISIBLE);
            mRcyRouseApprentice.setVisibility(View.VISIBLE);
        }else {
            mtvMenuLeft.setEnabled(true);
            mtvTableGold.setVisibility(View.GONE);
            mRcyGold.setVisibility(View.GONE);
            mRcyRouseApprentice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_accept_apprentice)
    void acceptApprentice(){

    }
}
