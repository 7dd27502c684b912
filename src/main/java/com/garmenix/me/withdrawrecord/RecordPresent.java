/*
 * Fetches the withdrawal history for the attached IRecordView. getRecordData shows a loading view
 * and parses the JSON string into a map of strings. It then posts the map through a Retrofit
 * IncomeServiceApi created for that call and, on the main thread, passes the parsed
 * WithDrawRecordResult to showRecordView or calls showError. The Subscription is handed to the
 * base presenter through addSubscription, so it is held with the presenter's other subscriptions.
 * The view must be attached first, because every callback goes through getView().
 */
package com.garmenix.me.withdrawrecord;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.IncomeServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.WithDrawRecordResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordPresent extends BasePresent<IRecordView> {

    void getRecordData(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);

        // The request body must be a flat JSON object. The activity sends a serialized default
        // BaseRequest, and malformed input throws here before any request is made.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        // The Subscription is kept instead of discarded so that it can be registered with the
        // presenter below.
        Subscription subscription = serviceApi.witchDrawHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The loading view is dismissed only when the stream completes normally.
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
                            Log.i("gao", "提现记录：" + data);
                            // If parsing fails, the catch block shows the error view and logs the
                            // exception text so the failure can be traced in logcat.
                            WithDrawRecordResult result = JSON.parseObject(data, WithDrawRecordResult.class);
                            getView().showRecordView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:"+e.toString());
                        }

                    }


                });
        // Registration happens after subscribe() returns, which means the subscription is already
        // active when it is added.
        addSubscription(subscription);
    }
}
