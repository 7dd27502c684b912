/*
 * Shows the user's income: balance, total withdrawn, yesterday's earnings and gold coins, plus a
 * three-tab pager of income records. init attaches InComePresent, which first returns the tab
 * titles synchronously to showMenu, so the pages, lists and adapters exist before tab 0 is
 * requested. Each reply reaches showIncomeData, which updates the summary and fills the list of
 * the tab named by the reply's type. Other tabs are fetched the first time they are selected,
 * tracked by mLoaded. The title menu opens the withdrawal screen with the current balance.
 */
package com.garmenix.me.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.IncomeShowItemBeen;
import com.garmenix.entity.request.IncomeRequest;
import com.garmenix.entity.result.IncomeResult;
import com.garmenix.me.withdraw.WitchDrawActivity;
import com.garmenix.utils.NumberUtil;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class InComeActivity extends BaseActivity implements IInComeView, ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_title_menu)
    TextView mtvMenu;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tab_menu)
    TabLayout mtabMenu;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_money)
    TextView mtvCurrentMoney;

    @BindView(R.id.tv_total_withdraw)
    TextView mtvTotalWithdraw;


    @BindView(R.id.tv_money_income_count)
    TextView mtvMoneyIncome;

    @BindView(R.id.tv_gold_income_count)
    TextView mtvGoldIncome;

    @BindView(R.id.tv_rate_desc)
    TextView mtvReteDesc;

    InComePagerAdapter mPagerAdapter;
    /**
     * Created together with the activity, but attached only in init, before any request is made.
     */
    InComePresent mPresent = new InComePresent();

    /**
     * One list per tab, taken from the pager adapter in showMenu; each is null until then.
     */
    RecyclerView mRcya, mRcyb, mRcyc;

    /**
     * Backing lists for the three adapters. addData changes them in place, so each adapter keeps
     * seeing the same list object.
     */
    ArrayList<IncomeShowItemBeen> mAData, mBData, mCData;

    ArrayList<ArrayList<IncomeShowItemBeen>> mDatas;

    InComeAdapter mAAdapter, mBAdapter, mCAdapter;
    InComeAdapter[] mAdapters;

    /**
     * Indexed by tab position, which is also the type sent in the request and read back from the
     * reply.
     */
    boolean[] mLoaded = new boolean[3];//用于标志是否已经获取了数据

    /**
     * Last balance reported by the server, passed to the withdrawal screen; it stays 0 until the
     * first successful reply.
     */
    int mCurrentMoney = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvMenu.setText("提现");
        mtvTitle.setText("我的收入");

        mPresent.attachView(this);
        // This call must come before the first data request, because showMenu builds mDatas and
        // mAdapters, which showIncomeData needs.
        mPresent.getMenuData();
        getIncomeItemData(0);
    }

    private void getIncomeItemData(int type) {
        IncomeRequest request = new IncomeRequest();
        request.setType(type);
        mPresent.getIncomeData(JSON.toJSONString(request));
    }

    @OnClick(R.id.tv_title_menu)
    void cash() {
        // If the menu is tapped before any reply, the balance passed is still 0.
        WitchDrawActivity.start(this, mCurrentMoney);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InComeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @Override
    public void showMenu(String[] data) {

        mPagerAdapter = new InComePagerAdapter(this, data);
        mViewPager.setAdapter(mPagerAdapter);
        mtabMenu.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);

        // Exactly three lists are read here, so the menu must have at least three titles;
        // getMenuData supplies three.
        mRcya = mPagerAdapter.getRecyView().get(0);
        mRcyb = mPagerAdapter.getRecyView().get(1);
        mRcyc = mPagerAdapter.getRecyView().get(2);

        mAData = new ArrayList<>();
        mBData = new ArrayList<>();
        mCData = new ArrayList<>();

        mAAdapter = new InComeAdapter(this, mAData);
        mBAdapter = new InComeAdapter(this, mBData);
        mCAdapter = new InComeAdapter(this, mCData);
        // Only the third tab's adapter is given type 1.
        mCAdapter.setType(1);

        mRcya.setAdapter(mAAdapter);
        mRcyb.setAdapter(mBAdapter);
        mRcyc.setAdapter(mCAdapter);

        // Both collections are indexed by tab position, the same as mLoaded.
        mAdapters = new InComeAdapter[]{mAAdapter, mBAdapter, mCAdapter};
        mDatas = new ArrayList<>();
        mDatas.add(mAData);
        mDatas.add(mBData);
        mDatas.add(mCData);

    }

    @Override
    public void showIncomeData(IncomeResult result) {
        if (ResultUtil.checkCode(this, result)) {

            // The raw balance is stored for the withdrawal screen, while its formatted form is
            // shown with a yuan suffix.
            mCurrentMoney = result.getData().getMoney();
            int totalGolds = result.getData().getCoins();//金币
            int yesterdayGoldChangeMoneyInt = result.getData().getYesterdayMoneyConvert();
            mtvCurrentMoney.setText(NumberUtil.getMoneyNumber(result.getData().getMoney()) + "元");
            mtvTotalWithdraw.setText(NumberUtil.getMoneyNumber(result.getData().getTotalWithdraw()) + "元");
            mtvGoldIncome.setText(totalGolds + "");
            mtvMoneyIncome.setText(NumberUtil.getMoneyNumber(result.getData().getYesterdayMoneyEarn()));

            StringBuilder sb = new StringBuilder();
            sb.append("昨日最后金币(转)零钱清算 ");
            // Rate line cases: 0 coins shows a fixed zero conversion. Positive coins with a
            // conversion of 0 show "not yet converted". For example, 500 coins with a positive
            // conversion show 500 coins equal to the formatted conversion. Negative values add
            // nothing before the fixed note on the next line.
            if (totalGolds == 0) {
                sb.append("0金币=0.00元");
            } else if (totalGolds > 0) {
                if (yesterdayGoldChangeMoneyInt == 0) {
                    sb.append("尚未转化");
                } else if (yesterdayGoldChangeMoneyInt > 0) {
                    sb.append(totalGolds).append("金币=").append(NumberUtil.getMoneyNumber(yesterdayGoldChangeMoneyInt)).append("元");
                }
            }
            sb.append("\n").append("金币转换汇率受每日广告收益影响(上下有浮动)");
            mtvReteDesc.setText(sb.toString());

            // The reply's type picks the tab, so it must be 0 to 2 to index mLoaded and mDatas.
            // The flag is set even when items is null, so that tab is not requested again when
            // selected.
            int position = result.getData().getType();
            List<IncomeShowItemBeen> itemBeens = result.getData().getItems();
            mLoaded[position] = true;//标注首次加载完成

            addData(position, itemBeens);
        }
    }

    private void addData(int position, List<IncomeShowItemBeen> data) {
        if (data != null) {
            // Replaces the tab's rows, so a second response for the same tab adds no duplicates.
            mDatas.get(position).clear();
            mDatas.get(position).addAll(data);
            mAdapters[position].notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Only the first visit to a tab triggers a request. A tab whose reply failed checkCode stays
     * unflagged and is requested again the next time it is selected.
     */
    @Override
    public void onPageSelected(int position) {
        if (!mLoaded[position]) {
            getIncomeItemData(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
