/*
 * Screen that lists the user's withdrawal records. onCreate binds views through ButterKnife and
 * then calls init. init creates and attaches a RecordPresent, sets up a RecyclerView whose adapter
 * shares the mData list, and requests the records. The presenter answers through showRecordView,
 * which refills mData and refreshes the adapter. onDestroy detaches the presenter.
 */
package com.garmenix.me.withdrawrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.Constant;
import com.garmenix.entity.been.WithDrawRecordBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.WithDrawRecordResult;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity extends BaseActivity implements IRecordView {
    @BindView(R.id.rcy_record)
    RecyclerView mRcyRecord;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_tips)
    TextView mtvTips;
    WithDrawRecordAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so updates must clear and refill it rather than
     * assign a new list; a new list would leave the adapter showing stale rows.
     */
    List<WithDrawRecordBeen> mData;
    RecordPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it writes to the bound title, list and tip
        // views.
        init();

    }

    private void init() {
        mData = new ArrayList<>();
        mPresent = new RecordPresent();
        // The view is attached before getRecordData is called, since the presenter calls getView()
        // immediately to show the loading view.
        mPresent.attachView(this);
        mtvTitle.setText("提现记录");
        mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithDrawRecordAdapter(this, mData);
        mRcyRecord.setAdapter(mAdapter);
        // The request body is a default BaseRequest serialized to JSON, which the presenter parses
        // back into a map of strings.
        mPresent.getRecordData(JSON.toJSONString(new BaseRequest()));
        String tipFormat = this.getResources().getString(R.string.cash_record_time_tip);
        // The tip resource is a format string, and its placeholder is filled with
        // Constant.WECHAT_OFFICIAL_ACCOUNT.
        String tip = String.format(tipFormat, Constant.WECHAT_OFFICIAL_ACCOUNT);
        mtvTips.setText(tip);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    /**
     * Convenience launcher for this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithDrawRecordActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showRecordView(WithDrawRecordResult result) {
        // The list is replaced only when ResultUtil.checkCode accepts the result; otherwise the
        // rows already shown stay unchanged.
        if (ResultUtil.checkCode(this,result)){
            mData.clear();
            mData.addAll(result.getData());
            mAdapter.notifyDataSetChanged();
        }
    }
}
