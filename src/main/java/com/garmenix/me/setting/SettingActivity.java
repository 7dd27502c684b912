/*
 * Runs the settings screen: a menu list, a logout button shown only while a token is held, cache
 * size and clearing, update checks, and links to account, feedback and about screens. init wires
 * the update checker and asks SettingPresent for the menu and the cache size. The size comes back
 * through showCacheSize and is fed into a second getMenu call, so the menu is rebuilt with that
 * text. Login state arrives as a LoginEvent on EventBus between onCreate and onDestroy. Logging
 * out clears the token, broadcasts a logged-out event and finishes with RESULT_OK.
 */
package com.garmenix.me.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.SettingMenuBeen;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.login.LoginActivity;
import com.garmenix.login.ResetPasswordActivity;
import com.garmenix.me.about.AboutActivity;
import com.garmenix.me.edit.EditUserActivity;
import com.garmenix.me.feedback.FeedBackActivity;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.UpdateApkUtil;
import com.garmenix.web.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements ISettingView, OnItemClickListener {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.rcy_menu)
    RecyclerView mRcyMenu;
    @BindView(R.id.tv_logout)
    TextView mtvLogout;

    UpdateApkUtil mUpdateApk;
    SettingPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, and exit() posts to this same bus, so this activity
        // also receives its own logout event.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_setting);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        // An empty or null token means the user is logged out, so there is nothing to log out of.
        if(TextUtils.isEmpty(BaseRequest.token)) {
            mtvLogout.setVisibility(View.GONE);
        } else {
            mtvLogout.setVisibility(View.VISIBLE);
        }

        mUpdateApk = new UpdateApkUtil(this);
        // Only needNotUpdate gives feedback, a toast saying the app is already the latest version;
        // the other outcomes are left silent here.
        mUpdateApk.setListener(new UpdateApkUtil.OnUpdateListener() {

            @Override
            public void cancelUpdate() {

            }

            @Override
            public void needNotUpdate() {
                showToast("已经是最新版");
            }

            @Override
            public void cancelNeedUpdate() {

            }

            @Override
            public void checkError() {

            }
        });
        mtvTitle.setText("设置");
        mPresent = new SettingPresent();
        mPresent.attachView(this);
        // This renders the menu at once with an empty cache label; getCacheSize later re-renders
        // it through showCacheSize.
        mPresent.getMenu("");
        mPresent.getCacheSize();
    }

    /**
     * 登录退出通知
     * @param login
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
        Log.i("gao", "setting 收到通知");
        if(login.isLogin()) {
            mtvLogout.setVisibility(View.VISIBLE);
        } else {
            mtvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate; the presenter and the update
        // checker are released afterwards.
        EventBus.getDefault().unregister(this);
        mPresent.detachView();
        mUpdateApk.onDestroy();
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
        // Only exit() sets RESULT_OK; back() leaves the default RESULT_CANCELED.
        fragment.startActivityForResult(intent, FLAG_SETTING_LOGOUT);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_logout)
    void logout() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要退出")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exit();
                    }
                })
                .setNegativeButton("否", null)
                .create();
        dialog.show();
    }

    private void exit() {
        // Clears both the static token checked throughout this class and the copy kept by
        // RequestSp.
        BaseRequest.token = "";
        RequestSp.setToken("");
        LoginEvent event = new LoginEvent();
        event.setLogin(false);
        // Other subscribers, and this activity's own onEventLogin, see the logout before finish
        // runs.
        EventBus.getDefault().post(event);
        // setResult has to come before finish for the result to reach the fragment's
        // onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMenu(List<SettingMenuBeen> data) {
        // Each call builds a new adapter over data, so a later getMenu result replaces the
        // previous list rather than merging with it.
        mRcyMenu.setLayoutManager(new LinearLayoutManager(this));
        SettingAdapter adapter = new SettingAdapter(this, data);
        mRcyMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showCacheSize(String number) {
        // The size text is passed as a menu argument, so the whole menu is rebuilt to show it.
        mPresent.getMenu(number);
    }

    @Override
    public void showClearCacheResult() {
        showToast("清除成功");
        // Rebuilds the menu with a zero-size label after a successful clear.
        mPresent.getMenu("0K");
    }

    @Override
    public void onItemClick(int position) {
        // Positions are list indexes, so this switch depends on the order of the menu passed to
        // showMenu; 2, 5 and any other index do nothing. Items 0 and 1 send a logged-out user to
        // login first.
        switch (position) {
            case 0:
                if(TextUtils.isEmpty(BaseRequest.token)) {
                    LoginActivity.start(this);
                } else {
                    ResetPasswordActivity.start(this);
                }
                break;
            case 1:
                if(TextUtils.isEmpty(BaseRequest.token)) {
                    LoginActivity.start(this);
                } else {
                    EditUserActivity.start(this);
                }
                break;
            case 3:
                showClearCacheDialog();
                break;
            case 4:
                FeedBackActivity.start(this);
                break;
            case 6:
                checkUpdate();
                break;
            case 7:
                AboutActivity.start(this);
                break;
            case 8:
                String url = "https://app.example/contract.html";
                WebActivity.start(this, url);
                break;
            default:

                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        mUpdateApk.check(true);
    }


    private void showClearCacheDialog() {
        // Clearing starts only on confirmation, and its outcome comes back through
        // showClearCacheResult.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否清除缓存")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresent.clearCache();
                    }
                })
                .setNegativeButton("否", null)
                .create();
        dialog.show();
    }
}
