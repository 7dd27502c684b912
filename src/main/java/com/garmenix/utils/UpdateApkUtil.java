/*
 * Checks the server for a newer app version and decides whether to prompt the user. check sends
 * the installed version code, and the reply goes through isNeedUpdate on the main thread. It then
 * reports that no update is needed, shows an UpdateDialog, or toasts the server message. A manual
 * check (needToast true) adds a loading view, toasts, and always shows the dialog. An automatic
 * check shows an optional update at most once per day per version, and the context must be a
 * BaseActivity because the loading view goes through that cast.
 */
package com.garmenix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.Constant;
import com.garmenix.dialog.UpdateDialog;
import com.garmenix.entity.been.VersionBeen;
import com.garmenix.entity.request.CheckUpdateRequest;
import com.garmenix.entity.result.VersionResult;
import com.garmenix.sp.DefaultDataSp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateApkUtil {
    Context mContext;
    /**
     * Set by check(boolean) and kept for later calls to check(), so a parameterless check repeats
     * the last mode.
     */
    boolean  mNeedToast = false;
    Subscription mCheckSub;
    OnUpdateListener mListener;
    /**
     * Set by onDestroy; onNext tests it so that a reply arriving after teardown is ignored.
     */
    private boolean mIsDestroy = false;

    public UpdateApkUtil(Context context) {
        mContext = context;
    }


    public void check(boolean needToast) {
        mNeedToast = needToast;
        check();
    }

    public void check() {
        if(mNeedToast){
            ((BaseActivity)mContext).showLoadingView();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        int versionCode = AppUtils.getVersionCode(mContext);
        CheckUpdateRequest request = new CheckUpdateRequest();
        // The installed version code is sent so the server can compare it with its latest release.
        request.setV(versionCode);
        Map<String, String> params = JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, String>>() {
        });

        OtherServiceApi otherService = retrofit.create(OtherServiceApi.class);
        mCheckSub = otherService.checkUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity)mContext).dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity)mContext).dismissLoadingView();
                        // A network failure here, and any read or parse exception in onNext,
                        // reaches the listener as checkError.
                        if(mListener != null){
                            mListener.checkError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(!mIsDestroy){
                            try {
                                String data = responseBody.string();
                                Log.i("version", "update data: " + data);
                                VersionResult info = JSON.parseObject(data, VersionResult.class);
                                isNeedUpdate(info);
                            }catch (Exception e){
                                if(mListener != null){
                                    mListener.checkError();
                                }
                            }
                        }
                    }
                });
    }

    public void setListener(OnUpdateListener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        mIsDestroy = true;
        try{
            if(mCheckSub != null && !mCheckSub.isUnsubscribed()){
                mCheckSub.unsubscribe();
            }
        }catch (Exception e){

        }
    }

    /**
     * checkError and needNotUpdate are called from this class; the listener is also handed to
     * UpdateDialog.
     */
    public interface OnUpdateListener{
        void checkError();
        void cancelUpdate();
        void cancelNeedUpdate();
        void needNotUpdate();
    }

    private void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();
    }

    private void isNeedUpdate(VersionResult result) {
        // Code 1 means no update. Code 0 carries version data, and any other code only toasts
        // during a manual check and notifies no listener.
        if(result.getCode() == 1){
            if(mNeedToast){
                showToast(result.getMsg());
            }
            if(mListener != null){
                mListener.needNotUpdate();
            }
        }else if(result.getCode() == 0){
            String saveInfo = DefaultDataSp.getCheckUpdateDate();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            String curStr = formatter.format(curDate);
            // The key joins today's date with the offered version, so the same version v checked
            // again on the same day builds a string equal to the stored one.
            String curInfo = curStr + "版本" + result.getData().getV();
            DefaultDataSp.setCheckUpdateDate(curInfo);
            // The dialog is skipped only when the key matches, the update is optional (optional
            // equals 1) and the check is automatic; the new key has already been saved either way.
            if((!saveInfo.equals(curInfo))
                    ||(result.getData().getOptional() != 1)
                    ||mNeedToast){
                showDialog(result.getData());
            }
        }else{
            if(mNeedToast){
                showToast(result.getMsg());
            }
        }
    }

    /**
     * 提示更新
     */
    private void showDialog(final VersionBeen versionInfo) {
        UpdateDialog updateDialog = new UpdateDialog(mContext);
        updateDialog.setVersionInfo(versionInfo);
        updateDialog.setListener(mListener);
        updateDialog.show();
    }

    private void startDownload(VersionBeen versionInfo){
        downloadByWeb(versionInfo.getUrl());
    }

    /**
     * Hands the URL to whatever app handles the VIEW action instead of downloading in-app, and
     * swallows any failure such as no matching activity.
     */
    private void downloadByWeb(String url) {
        try{
            Log.i("devUrl",url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        }catch (Exception e){
        }

    }
}
