/*
 * Issues the four network requests of the invite-friends screen and passes each parsed reply to
 * the attached IApprenticeView. Every method follows the same path: show loading on the calling
 * thread, build a Retrofit client on the application's OkHttpClient, flatten the JSON request
 * string into a string map, call the endpoint on the io scheduler and observe on the main thread.
 * The reply body is read as a string, parsed with fastjson into the matching result class and
 * handed to the view. Transport errors and parse failures both end in showError. Each Subscription
 * goes to addSubscription.
 */
package com.garmenix.apprentice;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.GoldServiceApi;
import com.garmenix.api.IncomeServiceApi;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.FriendGoldResult;
import com.garmenix.entity.result.NewFriendsResult;
import com.garmenix.entity.result.ShareResult;
import com.garmenix.entity.result.TotalEarnResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 我的徒弟
 */

public class ApprenticePresent extends BasePresent<IApprenticeView> {

    /**
     * 获取分享的url
     */
    void getShareUrl(String data) {
        // Runs synchronously on the caller's thread, so the view must already be attached when
        // this is called.
        getView().showLoadingView();

        // A new Retrofit is built on each call with no converter factory, so the endpoint yields a
        // raw ResponseBody and parsing happens in onNext below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // The request JSON must be a flat object whose values convert to strings.
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        Log.i("gao", "share url request " + data);
        // Network work runs on the io scheduler, and every callback below runs on the main thread,
        // where the view may be touched.
        Subscription sub = serviceApi.getShareLink(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Only onCompleted dismisses loading here; the error path calls showError
                        // after the base handler.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Catching here covers failures in reading the body, in parsing and in the
                        // view callback, so onNext returns normally and the stream can still reach
                        // onCompleted.
                        try {
                            // The body can be read only once; its text is logged and then parsed.
                            String data = responseBody.string();
                            Log.i("gao", "share: " + data);
                            ShareResult result = JSON.parseObject(data, ShareResult.class);
                            getView().showShareUrlResult(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });

        // Handed to BasePresent.addSubscription, as in the other three methods.
        addSubscription(sub);

    }

    /**
     * 获得总的收入
     */
    void getUserTotalEarn(String data) {
        // Same flow as getShareUrl, against IncomeServiceApi, delivering a TotalEarnResult to
        // showIncomeResult.
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // As with the share request, data must be a flat JSON object; the activity sends a
        // serialized BaseRequest here.
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        Subscription sub = serviceApi.getUserTotalEarn(map).subscribeOn(Schedulers.io())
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
                            String data = responseBody.string();
                            Log.i("gao", "total earn: " + data);
                            TotalEarnResult result = JSON.parseObject(data, TotalEarnResult.class);
                            getView().showIncomeResult(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });

        addSubscription(sub);
    }

    /**
     * 获得好友新的信息
     */
    void getNewFriend(String data) {
        // Same flow, calling getLatestFriends on GoldServiceApi and delivering a NewFriendsResult;
        // both init and the new-friends tab call it.
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        Subscription sub = serviceApi.getLatestFriends(map).subscribeOn(Schedulers.io())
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
                            String data = responseBody.string();
                            Log.i("gao", "getNewFriend: " + data);
                            NewFriendsResult result = JSON.parseObject(data, NewFriendsResult.class);
                            getView().showNewFriendResult(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });

        addSubscription(sub);
    }

    /**
     * 获得好友贡献的金币
     */
    void getFriendGold(String data) {
        getView().showLoadingView();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Uses the same GoldServiceApi as getNewFriend but calls getLatestGoldByFriends; only the
        // gold tab in switchRang triggers it.
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });

        Subscription sub = serviceApi.getLatestGoldByFriends(map).subscribeOn(Schedulers.io())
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
                            String data = responseBody.string();
                            Log.i("gao", "getFriendGold: " + data);
                            FriendGoldResult result = JSON.parseObject(data, FriendGoldResult.class);
                            getView().showFriendGoldResult(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });

        addSubscription(sub);
    }
}
