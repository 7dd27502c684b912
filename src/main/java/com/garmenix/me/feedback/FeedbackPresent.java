/*
 * Sends one feedback submission for an IFeedbackView. feedback shows the loading view, builds a
 * Retrofit service on the application's OkHttp client, turns the JSON argument into a string map
 * and calls the API with it. The request runs on an IO thread and its callbacks on the main
 * thread: a parsed BaseResult goes to showFeedbackResult, and failures call showError. The
 * subscription is handed to addSubscription.
 */
package com.garmenix.me.feedback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresent extends BasePresent<IFeedbackView> {
    void feedback(String data) {
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi=retrofit.create(OtherServiceApi.class);
        // The map is typed as String to String; FeedBackActivity supplies the description and the
        // picture strings.
        Map<String,String> params= JSONObject.parseObject(data,new TypeReference<Map<String,String>>(){});
        Subscription sub = serviceApi.feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Only completion dismisses the loading view; the error path calls
                        // showError instead.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A body that cannot be read or parsed is reported through showError here,
                        // not through onError.
                        try {
                            String data=responseBody.string();
                            Log.i("alex","face back: "+data);
                            BaseResult result= JSON.parseObject(data,BaseResult.class);
                            getView().showFeedbackResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("alex","onNext Exception:"+e.toString());
                        }

                    }
                });
        addSubscription(sub);
    }
}
