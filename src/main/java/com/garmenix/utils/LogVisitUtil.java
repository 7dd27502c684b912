/*
 * Sends two kinds of fire-and-forget reports, an ad click and a visit log, to the current
 * Constant.Base_Url. Each method serializes its request bean with fastjson, flattens it into a
 * string map, builds a Retrofit client on the application's OkHttpClient and subscribes on an IO
 * thread with delivery on the main thread. Replies are only drained and discarded, except that
 * logVisit lets the caller supply its own callback.
 */
package com.garmenix.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.request.LogVisitRequest;
import com.garmenix.entity.request.RecordADRequest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogVisitUtil {
    public static void recordADClick(RecordADRequest request){
        String data = JSON.toJSONString(request);
        // Built on every call, so the next report goes to whatever base URL is current at that
        // moment, including one chosen after startup by the URL probe.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // Reading the body with string() consumes the whole reply and closes it; the content is
        // discarded and any read error is ignored, while onError is left to RXCallBack.
        RXCallBack<ResponseBody> call = new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    responseBody.string();
                } catch (Exception e) {

                }
            }
        };
        // Flattens the serialized request into the string map that the endpoint takes as
        // parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        serviceApi.recordADClick(params)
                .subscribeOn(Schedulers.io())               //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程回调
                .subscribe(call);
    }

    public static void logVisit(LogVisitRequest request,RXCallBack callBack) {
        String data = JSON.toJSONString(request);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // A null callback is replaced by a default that just drains and discards the reply, the
        // same as the one in recordADClick.
        if (callBack == null){
            callBack = new RXCallBack<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        responseBody.string();
                    } catch (Exception e) {

                    }
                }
            };
        }
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        serviceApi.logVisit(params)
                .subscribeOn(Schedulers.io())               //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程回调
                .subscribe(callBack);
    }
}
