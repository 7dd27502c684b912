/*
 * Sets a fixed title and a version line, and the back icon closes the screen. The version name
 * comes from the package manager and the code from AppUtils.getVersionCode.
 */
package com.garmenix.me.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.utils.AppUtils;

/**
 * About screen: shows the installed version name and code.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_version)
    TextView mtvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        mtvTitle.setText("关于我们");
        // For example, name 1.2.0 and code 12 give "当前版本: v1.2.0 (12)".
        mtvVersion.setText("当前版本: v" + getVersionName() + " (" + AppUtils.getVersionCode(this) + ")");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With the fallback the line still shows, as "v (12)" in the example above.
            return "";
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
