/*
 * Loads, caches and saves channel lists for an IChannelControlView. Each network method builds its
 * own Retrofit on the shared OkHttpClient and parses its JSON string argument into a string map of
 * parameters. It runs the call on an io thread, handles the raw body on the main thread and
 * registers the subscription through addSubscription. New-channel and video-channel responses are
 * stored as raw JSON in DefaultDataSp, and the local loaders read that cache, falling back to
 * bundled assets.
 */
package com.garmenix.home.channel;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.ChannelServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ChannelResult;
import com.garmenix.sp.DefaultDataSp;
import com.garmenix.utils.FileUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelControlPresent extends BasePresent<IChannelControlView> {

    /**
     * Type 0 passes the parsed result to showUserNewChannels; any other type only refreshes the
     * cached JSON. The view must be attached, since getView() is used at once and in every
     * callback.
     */
    public void getUserNewChannel(int type, String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi serviceApi = retrofit.create(ChannelServiceApi.class);
        // data must be a JSON object with string-convertible values.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getUserNewChannels(params)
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
                            // The body can be read only once, so the text is kept and reused for
                            // both parsing and caching.
                            String data = responseBody.string();
                            Log.i("gao", "--------------channel data: " + data);
                            ChannelResult channelResult = JSON.parseObject(data, ChannelResult.class);
                            // Stored before the type check, so both type 0 and type 1 update what
                            // getSaveUserNewChannel reads next. It is reached only when parsing
                            // did not throw.
                            DefaultDataSp.setNewChannel(data);
                            if (type == 0) {
                                getView().showUserNewChannels(channelResult);
                            }
                        } catch (Exception e) {
                            // A read or parse failure is logged and reported through showError
                            // instead of reaching onError.
                            Log.i("gao", "channel onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Runs synchronously with no network: cached JSON first, then the bundled asset when the cache
     * is null or empty.
     */
    public void getSaveUserNewChannel() {
        String saveData = DefaultDataSp.getNewChannelJson();
        if (TextUtils.isEmpty(saveData)) {
            saveData = getDefaultNewChannel();
        }
        ChannelResult channelResult = JSON.parseObject(saveData, ChannelResult.class);
        // Writes the chosen JSON back, so a bundled default becomes the cached copy.
        DefaultDataSp.setNewChannel(saveData);
        getView().showUserNewChannels(channelResult);
    }

    private String getDefaultNewChannel() {
        return FileUtils.readAssetsTxt(MyApplication.getInstance(), "new_channel_json");
    }

    /**
     * Shows the cached or bundled video list at once, then fetches a fresh copy that is only
     * cached for next time. If the cached copy fails to parse, nothing is shown and the fetch
     * still runs.
     */
    public void getUserVideoChannel(String data) {
        String saveData = DefaultDataSp.getNewVideoChannelJson();
        if (!TextUtils.isEmpty(saveData)) {
            try {
                ChannelResult channelResult = JSON.parseObject(saveData, ChannelResult.class);
                getView().showUserVideoChannels(channelResult);
            } catch (Exception e) {

            }
        } else {
            String json = FileUtils.readAssetsTxt(MyApplication.getInstance(), "video_channel_json");
            ChannelResult channelResult = JSON.parseObject(json, ChannelResult.class);
            getView().showUserVideoChannels(channelResult);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi serviceApi = retrofit.create(ChannelServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getUserVideoChannels(params)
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
                            Log.i("gao", "getUserVideoChannel:" + data);
                            // Parsed before caching, so a body fastjson cannot parse throws here
                            // and is not stored.
                            ChannelResult result = JSON.parseObject(data, ChannelResult.class);
                            DefaultDataSp.setNewVideoChannel(data);
                        } catch (Exception e) {
                            Log.i("gao", "Video onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Sends the edited channel list; the server's reply reaches the view through
     * showSaveUserNewChannelsResult, and failures through showError.
     */
    public void saveUserNewChannel(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi serviceApi = retrofit.create(ChannelServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.updateUserNewChannels(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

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
                            Log.i("gao", "saveUserNewChannel  :" + data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showSaveUserNewChannelsResult(result);
                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                });
        addSubscription(sub);
    }


}
