/*
 * Feeds the income screen. getMenuData hands it a fixed set of three tab titles, and getIncomeData
 * fetches one tab's income over HTTP. The request JSON is turned into a string map for the call,
 * which runs on an IO thread, with results delivered on the main thread. There the body is parsed
 * into an IncomeResult and passed to showIncomeData. The loading view is shown before the call and
 * dismissed on completion; failures in the call or in parsing show the error view.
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
import com.garmenix.entity.result.IncomeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InComePresent extends BasePresent<IInComeView> {


    void getMenuData() {
        // InComeActivity reads three lists from the pager, so this must have at least three
        // titles.
        String[] menus = {"金币", "徒弟贡献", "零钱"};
        getView().showMenu(menus);

    }


    void getIncomeData(String data) {
        getView().showLoadingView();
        // A new Retrofit instance is built on every call, using the OkHttpClient from
        // MyApplication.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);

        // The request JSON is read as a flat map of string values and passed as the call's
        // parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getIncome(params)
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
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body can be read only once. Exceptions from reading or parsing
                            // are caught here, so they go to showError instead of onError.
                            String data = responseBody.string();
                            Log.i("devlog", "income : " + data);
                            IncomeResult result = JSON.parseObject(data, IncomeResult.class);
                            getView().showIncomeData(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("devlog", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Registered with BasePresent through addSubscription.
        addSubscription(sub);
    }
}
