package com.garmenix.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.garmenix.entity.been.UserHomeBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.sp.RequestSp;
import com.garmenix.utils.CheckBaseUrlUtil;

import okhttp3.OkHttpClient;

/**
 * Holds the app-wide pieces: one OkHttpClient for every presenter, the round portrait options and
 * the signed-in user's home data.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private OkHttpClient mOkHttpClient;
    private RequestOptions mCircleOptions;
    private UserHomeBeen mUserHomeBeen;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mOkHttpClient = new OkHttpClient();
        mCircleOptions = RequestOptions.circleCropTransform();
        // The token saved at login is read back here, so a login outlives a restart.
        BaseRequest.token = RequestSp.getToken();
        CheckBaseUrlUtil.checkBaseUrl();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public RequestOptions getCircleOptions() {
        return mCircleOptions;
    }

    public void setUserHomeBeen(UserHomeBeen userHomeBeen) {
        mUserHomeBeen = userHomeBeen;
    }

    public UserHomeBeen getUserHomeBeen() {
        return mUserHomeBeen;
    }
}
