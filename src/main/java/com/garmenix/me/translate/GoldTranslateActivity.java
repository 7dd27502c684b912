/*
 * Shows yesterday's coin-to-money conversion summary and a list of conversion records. onCreate
 * binds the views and calls init, which hooks the list to mRecordData through
 * GoldTranslateAdapter, attaches a GoldTranslatePresent to this activity and requests the data
 * with an empty BaseRequest serialized to JSON. The presenter calls back showData on the main
 * thread, which fills the three text views and appends the returned items to the shared list.
 * onDestroy detaches the presenter.
 */
package com.garmenix.me.translate;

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
import com.garmenix.entity.been.GoldTranslateBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.GoldTranslateResult;
import com.garmenix.utils.NumberUtil;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class GoldTranslateActivity extends BaseActivity implements IGoldView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_yesterday_gold)
    TextView mtvGold;
    @BindView(R.id.tv_yesterday_rate)
    TextView mtvRate;
    @BindView(R.id.tv_yesterday_money)
    TextView mtvMoney;
    @BindView(R.id.recy_record)
    RecyclerView mRecyRecord;
    GoldTranslateAdapter mAdapter;
    /**
     * The adapter is built around this same list, so showData must change it in place rather than
     * replace it. The adapter only redraws after notifyDataSetChanged.
     */
    List<GoldTranslateBeen> mRecordData = new ArrayList<GoldTranslateBeen>();
    GoldTranslatePresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_translate);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("金币转零钱");

        mAdapter = new GoldTranslateAdapter(this, mRecordData);
        mRecyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyRecord.setAdapter(mAdapter);

        mPresent = new GoldTranslatePresent();
        // Attaching comes before the request because getIncomeData calls getView() straight away
        // to show the loading view.
        mPresent.attachView(this);
        mPresent.getIncomeData(JSON.toJSONString(new BaseRequest()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showData(GoldTranslateResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mtvGold.setText("" + result.getData().getYesterdayCoins());
            // A money value of -1 gets a fixed text instead of a formatted amount. Any other value
            // goes through NumberUtil.getMoneyNumber with a yuan suffix.
            if (result.getData().getMoney() == -1) {
                mtvMoney.setText("尚未转换");
            } else {
                mtvMoney.setText(NumberUtil.getMoneyNumber(result.getData().getMoney()) + "元");
            }
            mtvRate.setText("" + result.getData().getRate());


            List<GoldTranslateBeen> data = result.getData().getItems();
            if (data != null) {
                // Items are appended, not swapped in. Because init requests only once, the list
                // holds the rows of that one response.
                mRecordData.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GoldTranslateActivity.class);
        context.startActivity(intent);
    }


}
