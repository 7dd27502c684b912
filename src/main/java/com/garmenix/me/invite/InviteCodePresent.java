/*
 * Presenter that submits an invite code for InviteCodeActivity. inputInviteCode shows the loading
 * view, converts the JSON request string to a string map and sends it through UserServiceApi on an
 * io thread. On the main thread the raw body is parsed into InviteCodeResult and passed to
 * showInputCodeResult. A normal completion dismisses loading, while a network error or a parse
 * failure calls showError. The subscription is handed to addSubscription, and a view must be
 * attached before the call.
 */
package com.garmenix.me.invite;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.UserServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.InviteCodeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteCodePresent extends BasePresent<IInviteView> {

    // 输入邀请码
    void inputInviteCode(String data) {

        // data is the activity's serialized request, for example {"code":"AB12"}, which becomes
        // the single map entry code→"AB12".
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        final UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);

        // Malformed data throws here on the caller's thread, before any request is sent.
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {});

        Subscription subscription = serviceApi.inputInviteCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // RxJava does not call onCompleted after onError, so this runs only on
                        // normal completion.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The shared RXCallBack handling runs first, then the view shows its error
                        // state.
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "red bag  " + data);
                            // A read failure or malformed JSON lands in the catch and shows the
                            // error state without reaching onError.
                            InviteCodeResult result = JSON.parseObject(data, InviteCodeResult.class);
                            getView().showInputCodeResult(result);
                        } catch(Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });

        addSubscription(subscription);
    }
}
