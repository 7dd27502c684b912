/*
 * Registration screen: the user enters a phone number, asks for an SMS code, fills in password and
 * code, and must tick the agreement box before the form is sent. A RegisterPresent, attached in
 * init and detached in onDestroy, performs both network calls and calls back showSmsIdentifyResult
 * and showRegisterResult. A successful code request starts a 60-second countdown that disables the
 * code button; a successful registration stores the token and shows a dialog with the coin count,
 * whose button posts a LoginEvent, opens MainActivity and closes this screen.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.dialog.RegisterSuccessDialog;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.RegisterRequest;
import com.garmenix.entity.request.SendSmsRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.RegisterResult;
import com.garmenix.main.MainActivity;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.PhoneCheckUtil;
import com.garmenix.utils.ResultUtil;
import com.garmenix.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.et_password)
    EditText metPassword;
    @BindView(R.id.cb_check)
    CheckBox mcbCheck;
    @BindView(R.id.btn_get_identify)
    Button mbtIdentify;
    @BindView(R.id.et_identify)
    EditText metIdentify;

    RegisterPresent mPresent;

    /**
     * Holds the running countdown, if any, so a new countdown or onDestroy can cancel it first; it
     * stays null until the first code request succeeds.
     */
    private CountDownTimer mCountDown;

    /**
     * Same toggle as on the login screen: flipped on each tap and read to choose the password
     * input type.
     */
    boolean isShowPassword = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before ButterKnife.bind, and bind before init, since init writes
        // the title view.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mtvTitle.setText("注册");
        mPresent = new RegisterPresent();
        mPresent.attachView(this);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        // Cancelling here stops ticks that would otherwise keep updating the code button after the
        // screen is gone.
        cancelCountDown();
    }

    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // The cursor goes back to the end after the input type changes, then the toggle is
            // relabelled with the opposite action.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @OnClick(R.id.btn_get_identify)
    void getSmsIdentify() {
        String phone = metPhone.getText().toString().trim();
        // Only a number accepted by PhoneCheckUtil.isChinaPhoneLegal is sent; the countdown starts
        // later, in showSmsIdentifyResult, once the server accepts the request.
        if (PhoneCheckUtil.isChinaPhoneLegal(phone)) {
            SendSmsRequest request = new SendSmsRequest();
            request.setPhone(phone);
            mPresent.getSmsIdentify(JSON.toJSONString(request));
        } else {
            showToast("请输入正确手机号码");
        }
    }

    @OnClick(R.id.btn_register)
    void register() {
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        String identify = metIdentify.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
        } else if (password.length() < 6) {
            showToast(R.string.please_input_correct_password);
        } else if (TextUtils.isEmpty(identify)) {
            showToast(R.string.please_input_identify);
        } else if (!mcbCheck.isChecked()) {
            showToast("你必须先同意『快手阅用户协议』才可以进行注册");
        } else {
            // Whatever AppUtils.readChannelFromApkMetaInfo returns is sent as the inviter field of
            // the request.
            String inviteCode = AppUtils.readChannelFromApkMetaInfo(this);
            RegisterRequest request = new RegisterRequest();
            request.setPhone(phone);
            request.setPassword(password);
            request.setCode(identify);
            request.setInviter(inviteCode);
            mPresent.register(JSON.toJSONString(request));
        }
    }

    @OnClick(R.id.tv_law)
    void seeLaw() {
        WebActivity.start(this, "https://terms.example/contract.html");
    }

    private void startCountDown() {
        // Cancelling any earlier timer keeps two timers from writing to the same button.
        cancelCountDown();
        // 60000 ms counted in 1000 ms ticks. The button shows whole seconds left.
        mCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59,400 ms left shows "59" and 1,500 ms
                // shows "1".
                mbtIdentify.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When the time runs out the button is usable again with its original label.
                mbtIdentify.setEnabled(true);
                mbtIdentify.setText("获取验证码");
            }
        };
        mbtIdentify.setEnabled(false);
        mCountDown.start();
    }

    private void cancelCountDown() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        // The button is re-enabled and relabelled even when no timer exists, as on the first call
        // from startCountDown, which disables it again right after.
        mbtIdentify.setEnabled(true);
        mbtIdentify.setText("获取验证码");
    }

    @Override
    public void showSmsIdentifyResult(BaseResult result) {
        // A rejected result starts no countdown, so the button stays enabled and the user can ask
        // again.
        if (ResultUtil.checkCode(this, result)) {
            startCountDown();
        }
    }

    @Override
    public void showRegisterResult(RegisterResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // The token is stored as on the login screen, in BaseRequest.token and through
            // RequestSp, before the dialog opens.
            String token = result.getData().getToken();
            BaseRequest.token = token;
            RequestSp.setToken(token);
            showSuccessDialog(result.getData().getCoin());
        }
    }

    private void showSuccessDialog(int number) {
        RegisterSuccessDialog dialog = new RegisterSuccessDialog(this);
        // Outside touches do not dismiss the dialog; its listener is what posts the LoginEvent and
        // leaves the screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setNumber(number);
        dialog.setListener(new RegisterSuccessDialog.OnClickListener() {
            @Override
            public void onClick() {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setLogin(true);
                // Unlike login, the LoginEvent here waits for the dialog tap, and MainActivity is
                // started before this activity finishes.
                EventBus.getDefault().post(loginEvent);
                MainActivity.start(RegisterActivity.this);
                finish();
            }
        });
        dialog.show();
    }

}
