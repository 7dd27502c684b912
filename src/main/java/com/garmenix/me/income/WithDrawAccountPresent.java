/*
 * Presenter that loads the withdrawal account info and submits an account through setAliAccount.
 * Both methods follow the same path: show the view's loading state, turn the caller's JSON string
 * into a flat string map, and send it through IncomeServiceApi on an io thread. On the main thread
 * the raw response body is parsed and the typed result goes to the attached IWithDrawAccountView.
 * A normal completion dismisses loading, while a network error or a parse failure calls showError.
 * A view must be attached before either call, because getView() is used at once.
 */
package com.garmenix.me.income;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.IncomeServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.WithDrawAccountResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现账号信息
 */

public class WithDrawAccountPresent extends BasePresent<IWithDrawAccountView> {

    /**
     * Expects data to be a JSON object string, for example {"k":"v"}, which becomes a one-entry
     * map sent as the request parameters.
     */
    public void getWithDrawAccount(String data) {
        getView().showLoadingView();
        // The Retrofit instance uses the application's OkHttpClient and the RxJava call adapter,
        // which lets the service method return an Observable that can be scheduled below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        final IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);

        // Malformed data throws here on the caller's thread, so no request is sent.
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {});

        // The request runs on an io thread and every callback below runs on the Android main
        // thread, so the view can be updated directly.
        Subscription subscription = serviceApi.getWithDrawAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // RxJava does not call onCompleted after onError, so loading is dismissed
                        // here only when the stream ends normally.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared RXCallBack error handling runs first, then the view shows its
                        // error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body at once, and the body cannot be read a
                            // second time.
                            String data = responseBody.string();
                            Log.i("gao", "getWithDrawAccount : " + data);
                            // A read failure or malformed JSON is caught below and shows the error
                            // state, so it never reaches onError.
                            WithDrawAccountResult result = JSON.parseObject(data, WithDrawAccountResult.class);
                            getView().showWithDrawResult(result);
                        } catch(Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // The subscription is handed to the base presenter through addSubscription.
        addSubscription(subscription);

    }

    /**
     * Same flow as getWithDrawAccount, but through serviceApi.setAliAccount, with the reply parsed
     * as the generic BaseResult and passed to showSetAliPayResult.
     */
    public void setAliAccount(String data) {

        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        final IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);

        // As above, data must be a JSON object string, or parsing throws before any request is
        // made.
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {});

        Subscription subscription = serviceApi.setAliAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the error state is shown here, because onCompleted, which dismisses
                        // loading, is not called after an error.
                        getView().showError();

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "setAliAccount : " + data);
                            // Parse or read failures fall into the catch and show the error state.
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showSetAliPayResult(result);
                        } catch(Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });

        // The subscription is handed to the base presenter, the same as in getWithDrawAccount.
        addSubscription(subscription);

    }

}
