/*
 * Runs the two network calls of the registration screen and reports results to an IRegisterView.
 * getSmsIdentify and register follow the same steps: show loading, build a Retrofit client on the
 * application's OkHttp client, parse the JSON request into string parameters, subscribe with the
 * call on the IO scheduler and callbacks on the main thread, and hand the subscription to
 * addSubscription. They differ in endpoint and result type: getSmsRegCode yields a BaseResult for
 * showSmsIdentifyResult, while register yields a RegisterResult for showRegisterResult.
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
import com.garmenix.entity.result.RegisterResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresent extends BasePresent<IRegisterView> {

    void getSmsIdentify(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // Each field of the JSON request, such as the phone for a code request, becomes one string
        // parameter.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getSmsRegCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The loading view is dismissed when the stream completes, after onNext
                        // has delivered the result.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base callback's error handling runs first, then the view shows its
                        // error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Inside the callback this data is the response text and shadows the
                            // request string of the outer method.
                            String data = responseBody.string();
                            Log.i("dev", "onNext :" + data);
                            // Only the common BaseResult fields are read; the view uses them to
                            // decide whether to start the countdown.
                            BaseResult smsResult = JSON.parseObject(data, BaseResult.class);
                            getView().showSmsIdentifyResult(smsResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }

                    }
                });
        addSubscription(sub);
    }


    void register(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // The map carries the fields RegisterActivity set on its RegisterRequest: phone, password,
        // code and inviter.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.register(params).subscribeOn(Schedulers.io())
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
                            String data = responseBody.string();
                            // the response carries the session token, so its body is not logged
                            Log.i("dev", "register onNext");
                            // A body that is not valid RegisterResult JSON, like a failed read,
                            // ends in the catch and the error view.
                            RegisterResult registerResult = JSON.parseObject(data, RegisterResult.class);
                            getView().showRegisterResult(registerResult);
                        } catch (Exception e) {
                            Log.i("dev", "register onNext Exception:" + e.toString());
                            getView().showError();
                        }

                    }
                });
        // As for the code request, the subscription is handed to BasePresent rather than kept
        // here.
        addSubscription(sub);
    }

}
