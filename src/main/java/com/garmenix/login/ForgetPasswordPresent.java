/*
 * Runs the three network calls of password recovery: requesting an SMS code, checking that code,
 * and setting the new password. Each method builds a Retrofit client on the shared OkHttp client
 * and converts the caller's JSON string into a string map of request parameters. It then
 * subscribes so the call runs on the io scheduler while results arrive on the main thread. The
 * response body is parsed with fastjson and handed to the matching IForgetPasswordView callback,
 * and both network and parse failures end in showError. Every call reads getView(), so a view must
 * be attached through attachView before any of them is made.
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
import com.garmenix.entity.result.ForgetPasswordResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresent extends BasePresent<IForgetPasswordView> {


    /**
     * Shows the loading view before the request; it is dismissed in onCompleted, which RxJava
     * calls after onNext when the call succeeds.
     */
    void getSmsIdentify(String data) {
        getView().showLoadingView();
        // A new Retrofit instance is built per call; it uses the OkHttp client held by
        // MyApplication, so connection settings come from there.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // Round-trips the request object: a request with only the phone set becomes a one-entry
        // map keyed by its JSON property name, since fastjson leaves null properties out by
        // default.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        Subscription sub = serviceApi.getForgetPwdCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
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
                            // string() reads the whole body at once; an I/O or parse error lands
                            // in the catch and is reported through showError, the same way as a
                            // network failure.
                            String data = responseBody.string();
                            Log.i("gao", "onNext :" + data);
                            BaseResult smsResult = JSON.parseObject(data, BaseResult.class);
                            getView().showSmsIdentifyResult(smsResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Handed to BasePresent through addSubscription rather than kept locally.
        addSubscription(sub);
    }

    /**
     * Sends the phone and the code; the parsed ForgetPasswordResult carries the token and sign
     * that the final step needs.
     */
    void checkSmsIdentify(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.checkForgetPwdCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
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
                            String data = responseBody.string();
                            // the response carries the reset token and sign, so its body is not logged
                            Log.i("gao", "onNext");
                            ForgetPasswordResult smsResult = JSON.parseObject(data, ForgetPasswordResult.class);
                            getView().showCheckSmsIdentifyResult(smsResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }


    /**
     * Sends the new password with the token and sign from the code check; the reply is parsed as a
     * plain BaseResult.
     */
    void resetForgetPwd(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = serviceApi.resetForgetPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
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
                            String data = responseBody.string();
                            Log.i("gao", "register onNext :" + data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showResetForgetPwdResult(result);
                        }catch (Exception e){
                            Log.i("gao","register onNext Exception:"+e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
