/*
 * Second step of password recovery: the user enters the SMS code sent to the phone passed in the
 * "phone" extra, and can ask for a new code once a 60-second wait ends. Clicking Next sends the
 * phone and code to ForgetPasswordPresent.checkSmsIdentify. When ResultUtil.checkCode accepts the
 * reply, its token and sign are passed to ForgetPasswordThreeActivity. A resend goes through
 * getSmsIdentify and, on success, restarts the wait; startCountDown and cancelCountDown keep at
 * most one timer running, and onDestroy cancels it.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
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

public class ForgetPasswordSecondActivity extends BaseActivity implements IForgetPasswordView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.et_identify)
    EditText metIdentify;

    @BindView(R.id.btn_get_identify)
    Button mbtnIdentify;

    @BindView(R.id.btn_next)
    Button mbtnNext;

    private CountDownTimer mCountDown;

    /**
     * Created with the activity but attached only in init, so it is usable from onCreate onward.
     */
    ForgetPasswordPresent mPresent = new ForgetPasswordPresent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_second);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mPresent.attachView(this);
        mtvTitle.setText("输入验证码");

        metIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled from three characters up: "12" leaves it disabled, "1234"
                // enables it.
                if(!TextUtils.isEmpty(s.toString()) && s.toString().length()>=3){
                    mbtnNext.setEnabled(true);
                }
                else{
                    mbtnNext.setEnabled(false);
                }
            }
        });

        // The wait starts at once because reaching this screen means the first screen's request
        // for a code was accepted.
        startCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        // Cancelling stops later ticks from updating the button after the screen is gone.
        cancelCountDown();
    }


    @OnClick(R.id.btn_get_identify)
    void getIdentify() {
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        // Reuses the phone from the launching intent, since this screen has no phone field.
        request.setPhone(getIntent().getStringExtra("phone"));

        mPresent.getSmsIdentify(JSON.toJSONString(request));
    }

    private void startCountDown() {
        // Cancelling first means a repeated call never leaves two timers writing to the same
        // button.
        cancelCountDown();
        // 60000 ms in total with a tick every 1000 ms, and the label shows whole seconds left.
        mCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45300 ms left shows as 45.
                mbtnIdentify.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                mbtnIdentify.setEnabled(true);
                mbtnIdentify.setText("获取验证码");
            }
        };
        // The resend button stays disabled until onFinish re-enables it or cancelCountDown resets
        // it.
        mbtnIdentify.setEnabled(false);
        mCountDown.start();
    }

    private void cancelCountDown() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mbtnIdentify.setEnabled(true);
        mbtnIdentify.setText("获取验证码");
    }


    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetPasswordSecondActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @OnClick(R.id.btn_next)
    void next() {
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        String phone = getIntent().getStringExtra("phone");
        String code = metIdentify.getText().toString().trim() ;

        request.setPhone(phone);
        request.setCode(code);

        mPresent.checkSmsIdentify(JSON.toJSONString(request));
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        if(ResultUtil.checkCode(this,result)){
            cancelCountDown();
            startCountDown();
        }
    }

    @Override
    public void showCheckSmsIdentifyResult(ForgetPasswordResult result) {
        if(ResultUtil.checkCode(this,result)){
            // getData() holds the token and sign returned by a successful code check.
            String token = result.getData().getXtoken();
            String sign = result.getData().getXsign();

            ForgetPasswordThreeActivity.start(this,token,sign);
        }
    }


    @Override
    public void showResetForgetPwdResult(BaseResult result) {

    }
}
