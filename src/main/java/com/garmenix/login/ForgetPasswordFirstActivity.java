/*
 * First step of password recovery: the user types a phone number, the Next button is usable only
 * while PhoneCheckUtil accepts it, and a click asks ForgetPasswordPresent to send a code to that
 * number. The presenter calls back into showSmsIdentifyResult on the main thread. When
 * ResultUtil.checkCode accepts the response, the activity opens ForgetPasswordSecondActivity with
 * the same phone. The presenter is created and attached in init and detached in onDestroy, so it
 * lives from onCreate to onDestroy.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.request.ForgetPasswordRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ForgetPasswordResult;
import com.garmenix.utils.PhoneCheckUtil;
import com.garmenix.utils.ResultUtil;

public class ForgetPasswordFirstActivity extends BaseActivity implements IForgetPasswordView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.et_phone)
    EditText metPhone;

    @BindView(R.id.btn_next)
    Button mbtnNext;

    ForgetPasswordPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_first);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Entry point for other screens; it takes no extras, while the later steps need a phone, or a
     * token and sign.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordFirstActivity.class);
        context.startActivity(intent);
    }

    /**
     * The presenter is attached here, before any click can reach next(), because it reports every
     * result back through the attached view.
     */
    private void init() {
        mtvTitle.setText("输入手机号");
        mPresent = new ForgetPasswordPresent();
        mPresent.attachView(this);

        metPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state follows the current text, including
                // after a paste or a deletion.
                if(PhoneCheckUtil.isChinaPhoneLegal(s.toString())){
                    mbtnNext.setEnabled(true);
                }
                else{
                    mbtnNext.setEnabled(false);
                }

            }
        });
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }


    @OnClick(R.id.btn_next)
    void next(){
        String phone = metPhone.getText().toString().trim();
        // The request is serialized to a JSON string because the presenter takes JSON and turns it
        // back into request parameters.
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.setPhone(phone);

        mPresent.getSmsIdentify(JSON.toJSONString(request));
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        if(ResultUtil.checkCode(this,result)){
            Log.i("gao","进入");
            ForgetPasswordSecondActivity.start(this,metPhone.getText().toString().trim());
        }
        else{
            Log.i("gao","不进去");

        }
    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {

    }


    @Override
    public void showResetForgetPwdResult(BaseResult result) {

    }
}
