/*
 * Screen where the user types an invite code and taps the red bag image to submit it. The tap
 * wraps the code in an InviteCodeRequest serialized to JSON and passes it to InviteCodePresent.
 * The presenter calls back showLoadingView, dismissLoadingView and showInputCodeResult, and
 * loading swaps the static image for a frame animation. When ResultUtil.checkCode accepts a
 * result, the success layout with the amount replaces the input layout, and an InviteCodeEvent is
 * posted. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.garmenix.me.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.event.InviteCodeEvent;
import com.garmenix.entity.request.InviteCodeRequest;
import com.garmenix.entity.result.InviteCodeResult;
import com.garmenix.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class InviteCodeActivity extends BaseActivity implements IInviteView {

    @BindView(R.id.iv_red_bag)
    ImageView mivRedBag;
    @BindView(R.id.lay_input)
    View mViewInput;
    @BindView(R.id.lay_success)
    View mViewSuccess;
    @BindView(R.id.iv_red_bag_anim)
    ImageView mivRedBagAnim;
    @BindView(R.id.ed_invite_code)
    EditText metInviteCode;
    @BindView(R.id.tv_invite_money)
    TextView mtvInviteMoney;

    InviteCodePresent mPresent;

    AnimationDrawable mAnimation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        // Binding must follow setContentView so that the ids can be found in the inflated layout.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        mPresent = new InviteCodePresent();
        // The presenter is attached here before any click can reach getRedBag.
        mPresent.attachView(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_red_bag)
    void getRedBag() {
        String code = metInviteCode.getText().toString();
        // An empty field shows a toast and sends nothing, but whitespace-only input is not empty
        // and is sent.
        if(TextUtils.isEmpty(code)) {
            showToast("请输入邀请码");
        } else {
            InviteCodeRequest request = new InviteCodeRequest();
            request.setCode(code);
            // The request serializes to JSON such as {"code":"AB12"}, which the presenter turns
            // back into a map.
            mPresent.inputInviteCode(JSON.toJSONString(request));
        }
    }

    @Override
    public void showLoadingView() {
        startAnimation();
    }

    private void startAnimation() {
        if(mAnimation == null) {
            // The drawable is cast once on first load and reused on every later load.
            mAnimation = (AnimationDrawable) mivRedBagAnim.getDrawable();
        }
        mivRedBag.setVisibility(View.GONE);
        mivRedBagAnim.setVisibility(View.VISIBLE);
        mAnimation.start();
    }

    private void stopAnimation() {
        if(mAnimation != null) {
            mAnimation.stop();
        }
        // The static image is restored even if the animation never started.
        mivRedBag.setVisibility(View.VISIBLE);
        mivRedBagAnim.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoadingView() {
        stopAnimation();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void showInputCodeResult(InviteCodeResult result) {
        // A result that checkCode rejects leaves the input layout in place.
        if(ResultUtil.checkCode(this, result)) {
            mViewInput.setVisibility(View.GONE);
            mViewSuccess.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the value into text, so 5 becomes "5",
            // instead of calling setText(int), which would treat it as a resource id.
            mtvInviteMoney.setText("" + result.getData());
            // Posted on the default EventBus so that subscribers learn a code was accepted.
            EventBus.getDefault().post(new InviteCodeEvent());
        }
    }
}
