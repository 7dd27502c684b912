/*
 * Sends a withdrawal request for the attached IWithDrawView and reports the outcome back to it.
 * withDraw shows a loading view, turns the JSON string into a map of strings, and posts it through
 * a Retrofit IncomeServiceApi built for that single call. The parsed BaseResult goes to
 * showWithDrawResult, and any failure goes to showError. Every callback reaches the view through
 * getView(), so the view must be attached before withDraw is called.
 */
package com.garmenix.me.withdraw;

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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresent extends BasePresent<IWithDrawView> {

    void withDraw(String data){
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        Log.i("gao","提现请求："+data);
        // The input must be a flat JSON object whose values read as strings. Malformed JSON throws
        // here, on the calling thread, after the loading view is already showing and before any
        // request goes out.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {});
        serviceApi.submitWitchDraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Only the completion callback dismisses the loading view.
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
                            // string() reads the whole body at once. A read failure or a JSON
                            // parse failure lands in the catch block and shows the error view
                            // instead of a result.
                            String data = responseBody.string();
                            Log.i("gao","提现结果："+data);
                            BaseResult result = JSON.parseObject(data,BaseResult.class);
                            getView().showWithDrawResult(result);
                        }catch (Exception e){
                            getView().showError();
                        }

                    }


                });
    }
}
