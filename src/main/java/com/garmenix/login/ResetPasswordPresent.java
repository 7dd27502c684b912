/*
 * Sends the password-change request for IResetPasswordView. resetPassword shows the loading view
 * and builds Retrofit on the application's shared OkHttp client. It converts the JSON request
 * string into a string map and calls changePassword on an io thread, delivering results on the
 * main thread. A parsed BaseResult goes to showResetPasswordResult, while a failed call or an
 * unreadable body goes to showError. The subscription is registered through addSubscription.
 */
package com.garmenix.login;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.LoginServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresent extends BasePresent<IResetPasswordView> {



    void resetPassword(String data){
        getView().showLoadingView();

        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        LoginServiceApi serviceApi=retrofit.create(LoginServiceApi.class);

        // Example: a JSON string with the keys old, password and confirm becomes a three-entry map
        // passed to changePassword.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String,String>>(){});

        Subscription sub=serviceApi.changePassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the body, so it is read once and parsed straight
                            // into BaseResult.
                            BaseResult result= JSON.parseObject(responseBody.string(),BaseResult.class);

                            getView().showResetPasswordResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao", "onNext Exception:"+e.toString() );
                        }
                    }
                });

        addSubscription(sub);
    }
}
