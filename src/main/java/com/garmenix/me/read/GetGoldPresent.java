/*
 * Fetches the two reading-reward data sets for IGetGoldView: yesterday's gold total and the
 * gold-by-reading record list. Each method turns a JSON string of request fields into a string map
 * and builds a Retrofit client on the application's OkHttpClient with an RxJava adapter. It then
 * runs the GoldServiceApi call on an IO thread and delivers the response on the main thread. The
 * raw body is parsed with fastjson into a result object for the view, while network or parse
 * failures go to showError. Each subscription is registered through addSubscription.
 */
package com.garmenix.me.read;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.GoldServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.GoldByReadResult;
import com.garmenix.entity.result.YesterDayGoldResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGoldPresent extends BasePresent<IGetGoldView> {

    /**
     * 昨天看文章奖励金币总数
     * @param params
     */
    void getYesterDayGoldNumber(String params) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        // params must be a JSON object whose values fit Map<String, String>; the activity passes
        // the JSON of a new BaseRequest.
        Map<String, String> map = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {});
        // subscribeOn runs the HTTP call on an IO thread, and observeOn brings every callback back
        // to the main thread, where the view may be touched.
        Subscription subscription = serviceApi.getYesterdayGoldByRead(map)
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
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole body; a read or parse failure is caught
                            // below and reported through showError instead of reaching onError.
                            String result = body.string();
                            Log.i("gao", "yesterday: " + result);
                            YesterDayGoldResult goldResult = JSON.parseObject(result, YesterDayGoldResult.class);
                            getView().showYesterDayGold(goldResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 阅读赚金币记录
     * @param params
     */
    void getGoldRecord(String params) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        // The request setup is the same as in getYesterDayGoldNumber; only the endpoint and the
        // result type differ.
        Map<String, String> map = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {});
        Subscription subscription = serviceApi.getGoldsByRead(map)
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
                    public void onNext(ResponseBody body) {
                        try {
                            String result = body.string();
                            Log.i("gao", "gold by read: " + result);
                            // Parsed into GoldByReadResult, whose data list the activity appends
                            // to its record adapter.
                            GoldByReadResult goldByReadResult = JSON.parseObject(result, GoldByReadResult.class);
                            getView().showReadingRecord(goldByReadResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }

}
