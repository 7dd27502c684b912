/*
 * Probes a list of candidate API base URLs by sending a liveness request to each, and adopts the
 * first one whose reply parses with code 0 as the app-wide Constant.Base_Url. checkBaseUrl stamps
 * the start time and fires one request per URL through checkUrl. Each resulting subscription goes
 * into the shared static mSubs list. When a reply succeeds, its URL is stored and cancelSub
 * unsubscribes the probes that are still pending, so no later reply can overwrite the choice.
 */
package com.garmenix.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.BaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckBaseUrlUtil {
    /**
     * Holds the subscription of each probe started by checkUrl so that cancelSub can stop the rest
     * once one URL wins.
     */
    private static List<Subscription> mSubs = new ArrayList<>();
    /**
     * Set at the start of checkBaseUrl; each reply logs its elapsed milliseconds against it, so
     * with several probes the logged times show how fast each base URL answered.
     */
    static long firstTime = 0;

    public static void checkBaseUrl() {
        List<String> urls = new ArrayList<>();
        urls.add("https://news-api.example/api/");
        Log.i("dev", "start");
        firstTime = System.currentTimeMillis();
        for (String url : urls) {
            // An empty default request is serialized for each URL, and checkUrl turns it back into
            // a string map for the call.
            BaseRequest request = new BaseRequest();
            String data = JSON.toJSONString(request);
            checkUrl(url, data);
        }
    }

    private static void checkUrl(final String url, String data) {
        // A separate Retrofit instance is built per candidate because the base URL is fixed at
        // build time; the application's OkHttpClient is passed to each one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // Round-trips the JSON through fastjson to flatten the request bean's fields into the
        // string map that testAlive takes.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // The request runs on an IO thread and results arrive on the main thread, so the URL
        // switch and the cancellation in onNext run there.
        Subscription sub = serviceApi.testAlive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            Log.i("dev", "check url data: " + data);
                            long time = System.currentTimeMillis() - firstTime;
                            Log.i("dev", " check url time: " + time);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            // Only code 0 counts as alive. Any other code, an unreadable body or a
                            // parse failure leaves Base_Url unchanged, and the other probes keep
                            // running.
                            if (result.getCode() == 0) {
                                Constant.Base_Url = url;
                                cancelSub();
                            }
                        } catch (Exception e) {
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        mSubs.add(sub);
    }

    private static void cancelSub() {
        try {
            for (Subscription subscription : mSubs) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        } catch (Exception e) {
        }
    }
}
