/*
 * Lets the user view and bind an Alipay withdrawal account, made of a real name and an account
 * number. On start it attaches a WithDrawAccountPresent and requests the saved account. The reply
 * arrives in showWithDrawResult and fills both fields. submit sends the trimmed fields through the
 * same presenter, and showSetAliPayResult reports success and posts a SetWithdrawEvent on the
 * default EventBus. One TextWatcher on both fields keeps the submit button enabled only while both
 * hold text.
 */
package com.garmenix.me.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garmenix.entity.event.SetWithdrawEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.WithDrawAccountRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.WithDrawAccountResult;
import com.garmenix.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class AliPayActivity extends BaseActivity implements TextWatcher, IWithDrawAccountView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.et_name)
    EditText metName;
    @BindView(R.id.et_account)
    EditText metAccount;
    @BindView(R.id.btn_submit)
    Button mbtnSubmit;

    /**
     * Created and attached in init and detached in onDestroy; every network call on this screen
     * goes through it.
     */
    WithDrawAccountPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AliPayActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mPresent = new WithDrawAccountPresent();
        mPresent.attachView(this);
        mtvTitle.setText("绑定支付宝账号");
        // The listeners are added before the saved account is requested, so filling the fields
        // from the reply also runs afterTextChanged and can enable the submit button.
        metName.addTextChangedListener(this);
        metAccount.addTextChangedListener(this);
        // An empty BaseRequest is serialized to JSON to ask for the account already on file.
        mPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // There are two separate checks: an empty edited field disables the button, then the
        // button is re-enabled only when both fields hold text. For example, clearing the account
        // while the name still holds text leaves the button disabled.
        if (TextUtils.isEmpty(editable.toString())) {
            mbtnSubmit.setEnabled(false);
        }
        if (!TextUtils.isEmpty(metName.getText().toString()) && !TextUtils.isEmpty(metAccount.getText().toString())) {
            mbtnSubmit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Values are trimmed before they go into the request.
        String name = metName.getText().toString().trim();
        String account = metAccount.getText().toString().trim();

        WithDrawAccountRequest request = new WithDrawAccountRequest();
        request.setAccount(account);
        request.setName(name);
        // The reply arrives in showSetAliPayResult.
        mPresent.setAliAccount(JSON.toJSONString(request));
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {
        // ResultUtil.checkCode decides whether the reply counts as success, and the toast and
        // event follow only then.
        if (ResultUtil.checkCode(this, result)) {
            showToast("设置成功");
            EventBus.getDefault().post(new SetWithdrawEvent());
        }
    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // A successful reply without data leaves the fields as the user typed them.
            if (result.getData() != null) {
                metName.setText(result.getData().getAliRealname());
                metAccount.setText(result.getData().getAliAccount());
            }
        }
    }
}
