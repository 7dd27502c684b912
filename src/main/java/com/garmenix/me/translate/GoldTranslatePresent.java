/*
 * Loads the coin conversion data for an IGoldView. getIncomeData shows the loading view and builds
 * a Retrofit client on the app's shared OkHttpClient. It turns the JSON request into a string map
 * for getGoldTranslate and runs the call on an io thread, with results delivered on the main
 * thread. The body is parsed into GoldTranslateResult and handed to showData. A failed request or
 * a failed read or parse leads to showError.
 */
package com.garmenix.me.translate;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.IncomeServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.GoldTranslateResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldTranslatePresent extends BasePresent<IGoldView> {
    void getIncomeData(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // The request string must be a JSON object. Its fields become the parameter map passed to
        // getGoldTranslate.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub =  serviceApi.getGoldTranslate(params)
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
                            // Reading the body, parsing it and calling showData all sit inside
                            // this try. An exception from any of them ends in showError here and
                            // never reaches onError.
                            String data = responseBody.string();
                            Log.i("devlog", "gold : " + data);
                            GoldTranslateResult result = JSON.parseObject(data, GoldTranslateResult.class);
                            getView().showData(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("devlog", "onNext Exception:" + e.toString());
                        }
                    }
                });
                addSubscription(sub);
    }
}
