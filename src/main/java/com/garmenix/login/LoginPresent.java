/*
 * Sends the login form to the server and reports the outcome to an ILoginView. login shows a
 * loading view, builds a Retrofit client over the application's OkHttp client, turns the JSON
 * request into form parameters and subscribes to loginByPwd, with the call on the IO scheduler and
 * callbacks on the main thread. The raw body is parsed into a LoginResult and handed to
 * showLoginResult; network failures and parsing failures both end in showError.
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
import com.garmenix.entity.result.LoginResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresent extends BasePresent<ILoginView> {


    void login(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // The string map keeps each field of the JSON request as one string parameter, here the
        // phone and the password.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.loginByPwd(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            // string() reads the whole body at once; a body that is not valid
                            // LoginResult JSON lands in the catch.
                            LoginResult result = JSON.parseObject(responseBody.string(), LoginResult.class);
                            getView().showLoginResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }

                    }
                });
        // The subscription goes to BasePresent through addSubscription rather than being kept in
        // this class.
        addSubscription(sub);
    }


}
