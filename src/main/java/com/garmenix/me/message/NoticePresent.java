/*
 * Fetches and clears the user's notices and announcements over the network, one method per
 * operation, all four following the same path. Each method shows the loading view, builds a
 * Retrofit client on the application's shared OkHttp client, turns the JSON string argument into a
 * string map of request parameters, and runs the call on the IO scheduler with results delivered
 * on the main thread. The raw body is read as text, logged, parsed with fastjson into NoticeResult
 * for fetches or BaseResult for clears, and passed to the matching view callback. Read or parse
 * failures and stream errors both end in showError, and dismissLoadingView is called only from
 * onCompleted, not on either error path.
 */
package com.garmenix.me.message;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.MessageServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.NoticeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresent extends BasePresent<INoticeView> {
    /**
     * Loads the notice list; the result reaches the view through showNoticeView, or showError if
     * the request or parsing fails.
     */
    void getNoticeData(String data) {
        getView().showLoadingView();
        // A new Retrofit instance is built on every call, and only the OkHttpClient is shared. No
        // converter factory is added, so the service methods return ResponseBody and the JSON is
        // parsed by hand in onNext.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        // The argument must be a JSON object; its top-level keys become the parameter map handed
        // to the service call, and a malformed string throws here, before any subscription exists.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // subscribe starts the request immediately, so the call is already running by the time the
        // subscription is registered below.
        Subscription sub = serviceApi.getUserNotices(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Only the completion path hides the loading view; onError calls showError
                        // without dismissLoadingView.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RXCallBack's own error handling runs first, then the view is told to
                        // show its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp body can be read with string() only once, so the text is
                            // kept in a local and reused for logging and parsing.
                            String data = responseBody.string();
                            Log.i("gao", "通知消息：" + data);
                            // Invalid JSON or a body that does not match NoticeResult throws,
                            // which the catch turns into showError instead of a crash on the main
                            // thread.
                            NoticeResult noticeResult = JSON.parseObject(data, NoticeResult.class);
                            getView().showNoticeView(noticeResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // The subscription is handed to the base presenter's addSubscription so it is held
        // alongside the presenter's other requests.
        addSubscription(sub);
    }

    /**
     * Clears the user's notices; same pipeline as getNoticeData, but calls clearUserNotices and
     * parses into BaseResult for showClearNoticeView.
     */
    void clearNoticeData(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.clearUserNotices(params)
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
                            String data = responseBody.string();
                            Log.i("gao", "通知消息：" + data);
                            // Only the common BaseResult shape is expected from a clear call, so
                            // no list is parsed.
                            BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
                            getView().showClearNoticeView(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Loads announcements through getUserAnnounces; the reply is parsed into the same NoticeResult
     * type used for notices and handed to showAnnouncesView.
     */
    void getAnnouncesData(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getUserAnnounces(params)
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
                            String data = responseBody.string();
                            Log.i("gao", "公告：" + data);
                            NoticeResult noticeResult = JSON.parseObject(data, NoticeResult.class);
                            getView().showAnnouncesView(noticeResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Clears announcements through clearUserAnnounces, parsing into BaseResult for
     * showClearAnnouncesView; errors follow the same showError path as the other three methods.
     */
    void clearAnnouncesData(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.clearUserAnnounces(params)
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
                            String data = responseBody.string();
                            Log.i("gao", "公告消息：" + data);
                            BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
                            getView().showClearAnnouncesView(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
