/*
 * Changes the account password. onCreate binds the views, then init attaches the presenter and
 * registers this activity as the text watcher of all three password fields, so any edit re-runs
 * the check that enables submit. The show/hide toggle flips one shared flag and switches the input
 * type of every field together. submit sends the fields to the presenter only when the two new
 * passwords match. The presenter's reply comes back through showResetPasswordResult, and onDestroy
 * detaches the presenter.
 */
package com.garmenix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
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
import com.garmenix.entity.request.ResetPasswordRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.utils.ResultUtil;

public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView,TextWatcher{

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;

    @BindView(R.id.et_old_password)
    EditText metOldPassword;

    @BindView(R.id.et_new_password)
    EditText metNewPassword;

    @BindView(R.id.et_password)
    EditText metPassword;

    @BindView(R.id.btn_submit)
    Button mbtnSubmit;

    /**
     * Created and attached in init; submit, showResetPasswordResult's caller and onDestroy all
     * assume it is non-null.
     */
    ResetPasswordPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must follow setContentView, since binding looks the annotated fields up in the inflated
        // layout; init then relies on them being non-null.
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        mtvTitle.setText("修改密码");
        mPresent=new ResetPasswordPresent();
        mPresent.attachView(this);

        // One watcher serves all three fields, so afterTextChanged cannot tell which field changed
        // and re-checks every field.
        metOldPassword.addTextChangedListener(this);
        metPassword.addTextChangedListener(this);
        metNewPassword.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }


    public static void start(Context context){
        Intent intent=new Intent(context,ResetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts false, matching masked fields; each tap of the toggle inverts it before the input
     * types are set.
     */
    boolean isShowPassword=false;
    @OnClick(R.id.tv_show_password)
    void togglePasswordShow(TextView tv){
        isShowPassword=!isShowPassword;
        if (isShowPassword){
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metOldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end of the et_password text after its input type
            // changes.
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("隐藏密码");
        }else{
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metNewPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metOldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            tv.setText("显示密码");
        }
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        // et_password holds the new password and et_new_password its confirmation; they must match
        // exactly before anything is sent.
        String old=metOldPassword.getText().toString();
        String password=metPassword.getText().toString();
        String confirm=metNewPassword.getText().toString();

        if (password.equals(confirm)) {
            ResetPasswordRequest request = new ResetPasswordRequest();
            request.setPassword(password);
            request.setOld(old);
            request.setConfirm(confirm);

            // The request is serialized to JSON here, and the presenter turns it back into a
            // parameter map.
            mPresent.resetPassword(JSON.toJSONString(request));
        }else{
            showToast("两次新密码不一致");
        }
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    public void showResetPasswordResult(BaseResult result) {
        // checkCode decides success; when it returns false, this screen stays open.
        if (ResultUtil.checkCode(this,result)) {
            showToast("修改成功!");
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Example: old 'abcdef' (6), new 'abc123' (6) and confirm 'abc12' (5) keep submit disabled
        // until one more character is typed in the confirmation.
        String old=metOldPassword.getText().toString();
        String password=metPassword.getText().toString();
        String confirm=metNewPassword.getText().toString();
        // Each field needs at least 6 characters before submit is enabled.
        if (old.length()>5&&password.length()>5&&confirm.length()>5){
            mbtnSubmit.setEnabled(true);
        }else{
            mbtnSubmit.setEnabled(false);
        }
    }
}
