/*
 * Shows a phone-and-password login screen and sends valid input to a LoginPresent, which calls
 * back into showLoginResult. onCreate binds the views, then init creates the presenter and
 * attaches this activity as its view; onDestroy detaches it. Click handlers clear the phone field,
 * close the screen, open registration or password recovery, toggle password visibility, or run the
 * login. On a successful result the token is stored, a LoginEvent is posted on the default
 * EventBus and the screen closes.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.LoginRequest;
import com.garmenix.entity.result.LoginResult;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.et_password)
    EditText metPassword;

    /**
     * Starts false to match a hidden password; each tap of the show-password label flips it, and
     * togglePasswordShow picks the input type from its new value.
     */
    boolean isShowPassword = false;

    LoginPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(LogVisitPageType.LOGIN);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and init comes after bind because it writes to mtvTitle.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("登录");
        mPresent = new LoginPresent();
        // Attaching this activity lets the presenter show loading and error views and deliver
        // showLoginResult; onDestroy undoes it with detachView.
        mPresent.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    /**
     * Entry point for other screens; no extras are put in the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_delete_account)
    void deletePhone() {
        metPhone.setText("");
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick({R.id.lay_register, R.id.tv_register_tip})
    void register() {
        RegisterActivity.start(LoginActivity.this);
    }

    @OnClick(R.id.tv_forget_password)
    void forgetPassword() {
        ForgetPasswordFirstActivity.start(LoginActivity.this);
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, then empty password, then a
     * password shorter than 6 characters after trimming.
     */
    @OnClick(R.id.btn_login)
    void login() {
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.please_input_phone);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.please_input_password);
        } else if (password.length() < 6) {
            showToast(R.string.please_input_correct_password);
        } else {
            LoginRequest request = new LoginRequest();
            request.setPhone(phone);
            request.setPassword(password);
            // The request is turned into a JSON string here, and the presenter parses it back into
            // a string map of form fields.
            mPresent.login(JSON.toJSONString(request));
        }
    }

    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv) {
        isShowPassword = !isShowPassword;
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // typed text; the label then offers the opposite action.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @Override
    public void showLoginResult(LoginResult result) {
        // Nothing happens here when ResultUtil.checkCode rejects the result, so the screen stays
        // open.
        if (ResultUtil.checkCode(this, result)) {
            showToast("登录成功");
            // The token is kept both in the static field BaseRequest.token for this process and
            // through RequestSp.setToken.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            // Screens listening for LoginEvent learn of the login before this one finishes.
            EventBus.getDefault().post(loginEvent);
            finish();
        }
    }
}
