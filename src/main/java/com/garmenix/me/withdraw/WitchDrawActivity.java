/*
 * Lets the user withdraw part of a balance passed in through the "money" extra in fen. init reads
 * the balance, attaches a withdrawal presenter and an account presenter, and installs a watcher.
 * The watcher checks the typed whole-yuan amount against the balance and a 10-yuan minimum, and
 * enables submit only when both hold. The account lookup result, refreshed on every
 * SetWithdrawEvent, reaches setTips, which records the open id and rebuilds the tip text. submit
 * sends the amount in fen, and a successful result opens the withdrawal record screen.
 */
package com.garmenix.me.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.Constant;
import com.garmenix.entity.been.WithDrawAccountBeen;
import com.garmenix.entity.event.SetWithdrawEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.WithDrawRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.WithDrawAccountResult;
import com.garmenix.me.income.AliPayActivity;
import com.garmenix.me.income.IWithDrawAccountView;
import com.garmenix.me.income.WithDrawAccountPresent;
import com.garmenix.me.withdrawrecord.WithDrawRecordActivity;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.NumberUtil;
import com.garmenix.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WitchDrawActivity extends BaseActivity implements IWithDrawView, IWithDrawAccountView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_title_menu)
    TextView mtvMenu;
    @BindView(R.id.tv_could_with_draw)
    TextView mtvCouldWithDraw;
    @BindView(R.id.et_money)
    EditText metMoney;
    @BindView(R.id.btn_submit)
    Button mbtnSubmit;
    @BindView(R.id.tv_tips)
    TextView mtvTips;
    @BindView(R.id.tv_bing_weichat)
    TextView mtvBindWeiChat;

    /**
     * Comes from the "money" extra.
     */
    int mMoney = 0;//钱的金额,单位为分
    /**
     * Empty means no bound account. The amount watcher shows a toast on each edit while it stays
     * empty.
     */
    String mWeichatOpenId = "";
    WithDrawPresent mPresent;
    WithDrawAccountPresent mAccountPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witchdraw);
        ButterKnife.bind(this);

        init();
        // Starts in the unbound state and clears mWeichatOpenId until the account request answers.
        setTips(null);
        // Must come after init, which creates mAccountPresent. Called earlier, mAccountPresent
        // would still be null.
        getWithDrawAccount();
    }

    private void getWithDrawAccount() {
        mAccountPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stays registered until onDestroy, so an account set on a screen opened from here is
        // seen when that screen posts SetWithdrawEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetWithdrawAccount(SetWithdrawEvent event) {
        // Requests the account again instead of reading the event, so the tips follow the server's
        // answer.
        getWithDrawAccount();
    }

    private void setTips(WithDrawAccountBeen been) {
        // A bean whose open id is null or empty counts as unbound, the same as a null bean.
        if (been != null && !TextUtils.isEmpty(been.getWechatOpenid())) {
            mWeichatOpenId = been.getWechatOpenid();
            mtvBindWeiChat.setText("已绑定，可提现");
        } else {
            mtvBindWeiChat.setText("未绑定微信，去绑定");
            mWeichatOpenId = "";
        }
        // LinkMovementMethod is what lets the ClickableSpan below receive taps inside the
        // TextView.
        mtvTips.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        sb.append("1、单笔提现金额必须大于10元;\n");
        sb.append("2、每天只允许提现一次，周六日、节假日不付款，付款顺延;\n");
        sb.append("3、平台使用微信公众号");
        stringBuilder.append(getNormalSpan(sb.toString()));
        String sourceTitle = Constant.WECHAT_OFFICIAL_ACCOUNT;
        SpannableString redSpan = getRedSpan(sourceTitle);
        // Tapping the highlighted account name copies that name to the clipboard through
        // copyContent.
        redSpan.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is removed here. The color still comes from the
                // ForegroundColorSpan set in getRedSpan.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                copyContent(sourceTitle);
            }
        }, 0, sourceTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(redSpan);

        // sb is reused for the closing sentence: it is emptied, refilled, and appended as a plain
        // span after the red one.
        sb.delete(0, sb.length());
        sb.append("付款，提现前请先关注公众号，并按提示完成账号绑定。");
        stringBuilder.append(getNormalSpan(sb.toString()));
        mtvTips.setText(stringBuilder);
    }

    /**
     * 一般row
     */
    private SpannableString getNormalSpan(String source) {
        return new SpannableString(source);
    }

    /**
     * 红色span
     */
    private SpannableString getRedSpan(String title) {
        SpannableString spannableString = new SpannableString(title);
        // The true flag makes 14 a size in density-independent pixels, not raw pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f03e3e")), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void copyContent(String text) {
        AppUtils.copy(text, this);
        showToast("内容已复制");
    }

    /**
     * 大号黑色span
     */
    private SpannableString getBlackBigSpan(String source) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 大号蓝色Span
     */
    private SpannableString getBlueBigSpan(String source) {
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#347ebc")), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setWeiChatAccount() {
        showToast("绑定微信");
    }

    /**
     * 修改阿里账号
     */
    private void setAliAccount() {
        AliPayActivity.start(this);
    }

    private void init() {
        // Defaults to 0 when the extra is missing. With 0, no typed amount passes the mMoney / 100
        // check, so submit stays disabled.
        mMoney = getIntent().getIntExtra("money", 0);
        mPresent = new WithDrawPresent();
        mAccountPresent = new WithDrawAccountPresent();
        mAccountPresent.attachView(this);
        mPresent.attachView(this);

        mtvTitle.setText("提现");
        mtvMenu.setText("提现记录");
        setCouldWithDraw(mMoney);

        metMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first resets the label to the bare balance, so a warning from an
                // earlier value does not linger. The checks below may then overwrite it, and the
                // last one that matches wins. Example: mMoney = 2550, so mMoney / 100 is 25.
                // Typing 30 shows the over-total message and disables submit. Typing 20 keeps the
                // plain label and enables submit.
                setCouldWithDraw(mMoney);
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the field disables submit without touching the label beyond the
                    // reset above.
                    mbtnSubmit.setEnabled(false);
                } else {
                    if (TextUtils.isEmpty(mWeichatOpenId)) {
                        showToast("尚未绑定微信，请绑定微信");
                    }
                    // The input is whole yuan and is compared with mMoney / 100, which drops the
                    // fen.
                    int number = Integer.valueOf(s.toString());
                    if (number < 10) {
                        mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(mMoney) + "元 单次提现金额最少10元");
                    }
                    if (number > mMoney / 100) {
                        mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(mMoney) + "元 不可提现，提现金额大于总额");
                    }

                    // A balance under 1000 fen overrides both earlier messages and also shows a
                    // toast on every edit.
                    if (mMoney < 1000) {
                        mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(mMoney) + "元 提现最低额度为10元");
                        showToast("零钱低于10元，无法提现");
                    }
                    // Submit is enabled only for 10 <= number <= mMoney / 100.
                    if (number >= 10 & number <= mMoney / 100) {
                        mbtnSubmit.setEnabled(true);
                    } else {
                        mbtnSubmit.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mAccountPresent.detachView();
        // Paired with the guarded register in onStart, so the activity receives events from its
        // first start until it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setCouldWithDraw(int money) {
        // Shows the formatted balance with no unit suffix, unlike the watcher's messages.
        mtvCouldWithDraw.setText("可提现金额: " + NumberUtil.getMoneyNumber(money));
    }

    @OnClick(R.id.tv_title_menu)
    void record() {
        WithDrawRecordActivity.start(this);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // The text is whole yuan and is sent ×100, in fen.
        int money = Integer.valueOf(metMoney.getText().toString());
        WithDrawRequest request = new WithDrawRequest();
        // For example, an input of "20" is sent as 2000.
        request.setMoney(money * 100);
        mPresent.withDraw(JSON.toJSONString(request));
    }

    /**
     * money is the balance in fen, the same unit as mMoney.
     */
    public static void start(Context context, int money) {
        Intent intent = new Intent(context, WitchDrawActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void showWithDrawResult(BaseResult result) {
        if (ResultUtil.checkCode(this, result)) {
            showToast("提现成功");
            // Reuses record() to open WithDrawRecordActivity after success. This activity is not
            // finished, so it stays underneath.
            record();
        }
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {

    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // When the code check fails, the tips and mWeichatOpenId keep their previous state.
            setTips(result.getData());
        }
    }
}
