/*
 * Shows the read-to-earn gold page, which has a reward explanation ending in a tappable link,
 * yesterday's reading-reward total and a list of reward records. init binds the views, builds the
 * explanation text and attaches the RecyclerView to GoldRecordAdapter over the shared mData list.
 * It then asks GetGoldPresent for the record list and for yesterday's total. The presenter answers
 * asynchronously through the IGetGoldView callbacks showReadingRecord and showYesterDayGold, and
 * onDestroy detaches it.
 */
package com.garmenix.me.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.IncomeShowItemBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.GoldByReadResult;
import com.garmenix.entity.result.YesterDayGoldResult;
import com.garmenix.main.MainActivity;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class GetGoldByReadActivity extends BaseActivity implements IGetGoldView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_read_new_info)
    TextView mtvReadInfo;
    @BindView(R.id.tv_gold_number)
    TextView mtvGoldNumber;
    @BindView(R.id.recy_record)
    RecyclerView mRecyRecord;

    GetGoldPresent mPresent;

    /**
     * Backing list handed to GoldRecordAdapter; showReadingRecord appends to it and notifies the
     * adapter, and nothing in this class removes entries.
     */
    List<IncomeShowItemBeen> mData = new ArrayList<>();

    GoldRecordAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_gold_by_read);
        init();
    }

    private void init() {
        // Binding must come first, because every annotated view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        mtvTitle.setText("阅读文章赚金币");
        getReadNewInfo();

        // The adapter is set up before the presenter requests go out, so showReadingRecord finds
        // mAdapter already assigned when its response arrives.
        mAdapter = new GoldRecordAdapter(this, mData);
        mRecyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyRecord.setAdapter(mAdapter);

        mPresent = new GetGoldPresent();
        mPresent.attachView(this);
        // Both requests send the JSON of a fresh BaseRequest and run independently, so their two
        // callbacks may arrive in either order.
        mPresent.getGoldRecord(JSON.toJSONString(new BaseRequest()));
        mPresent.getYesterDayGoldNumber(JSON.toJSONString(new BaseRequest()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    /**
     * 阅读奖励说明，末尾附带跳转赚金币的链接
     */
    private void getReadNewInfo() {
        // Without LinkMovementMethod, the ClickableSpan added below would never receive taps on
        // this TextView.
        mtvReadInfo.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        sb.append("每阅读一篇文章、或观看一个视频，即可得到10个金币的奖励。每篇文章或视频只能奖励一次，不可重复获得。");
        stringBuilder.append(getNormalSpan(sb.toString()));
        // The span is blue (#347ebc) at 14dp.
        SpannableString blueSpan = getBlueSpan("去赚金币>>");
        blueSpan.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                MainActivity.start(GetGoldByReadActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's default link color and underline, so the
                // blue from getBlueSpan is kept and no underline is drawn.
                ds.setUnderlineText(false);
            }

        }, 0, "去赚金币>>".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(blueSpan);
        mtvReadInfo.setText(stringBuilder);
    }

    private SpannableString getBlueSpan(String content) {
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan, 0, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#347ebc")), 0, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString getNormalSpan(String content) {
        return new SpannableString(content);
    }

    @OnClick(R.id.iv_back)
    void back() {
        this.finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GetGoldByReadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showYesterDayGold(YesterDayGoldResult result) {
        // The text is updated only when ResultUtil.checkCode accepts the result; for example, data
        // of 30 shows the label followed by 30个.
        if(ResultUtil.checkCode(this, result)) {
            String gold = "昨天看文章奖励金币总数：" + result.getData() + "个";
            mtvGoldNumber.setText(gold);
        }
    }

    @Override
    public void showReadingRecord(GoldByReadResult result) {
        if(ResultUtil.checkCode(this, result)) {
            List<IncomeShowItemBeen> data = result.getData();
            // A null data list still triggers notifyDataSetChanged, which leaves the rows already
            // shown unchanged.
            if(data != null ) {
                mData.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
