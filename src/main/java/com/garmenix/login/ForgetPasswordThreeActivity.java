/*
 * Last step of password recovery: the user types a new password, and Next becomes usable at six or
 * more trimmed characters. A click sends the password, together with the token and sign from the
 * "token" and "sign" extras, to ForgetPasswordPresent.resetForgetPwd. A reply that
 * ResultUtil.checkCode accepts shows a toast and opens LoginActivity. A text view switches the
 * field between masked and visible input, tracked by isShowPassword.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garmenix.utils.ResultUtil;

public class ForgetPasswordThreeActivity extends BaseActivity implements IForgetPasswordView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.et_password)
    EditText metPassword;

    @BindView(R.id.btn_next)
    Button mbtnNext;

    ForgetPasswordPresent mPresent = new ForgetPasswordPresent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_three);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mtvTitle.setText("设置密码");

        mPresent.attachView(this);
        metPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check uses the trimmed text, so "  abcde " (five characters after
                // trimming) keeps Next disabled while "abcdef" enables it. resetPwd trims the same
                // way, so the text counted is the text sent.
                if(!TextUtils.isEmpty(s.toString()) && s.toString().trim().length()>=6){
                    mbtnNext.setEnabled(true);
                }
                else{
                    mbtnNext.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick(R.id.iv_back)
    void back(){finish();}


    /**
     * Starts false, so the first tap switches the field to visible text.
     */
    boolean isShowPassword = false;


    @OnClick(R.id.btn_next)
    void resetPwd(){
        String password = metPassword.getText().toString().trim();
        ForgetPasswordRequest request = new ForgetPasswordRequest();

        String token = getIntent().getStringExtra("token");
        String sign = getIntent().getStringExtra("sign");

        request.setPassword(password);
        // The same string fills both password and confirmation, as the screen has a single
        // password field.
        request.setConfirm(password);
        request.setXsign(sign);
        request.setXtoken(token);

        mPresent.resetForgetPwd(JSON.toJSONString(request));
    }

    /**
     * Both values come from the code check in ForgetPasswordSecondActivity and are read back in
     * resetPwd under the same keys.
     */
    public static void start(Context context,String token,String sign){
        Intent intent = new Intent(context,ForgetPasswordThreeActivity.class);
        intent.putExtra("token",token);
        intent.putExtra("sign",sign);
        context.startActivity(intent);
    }


    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {

    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {

    }

    @Override
    public void showResetForgetPwdResult(BaseResult result) {
        // On failure nothing happens here beyond what ResultUtil.checkCode does itself.
        if(ResultUtil.checkCode(this,result)){
            showToast("修改成功");
            LoginActivity.start(this);
        }
    }
}
