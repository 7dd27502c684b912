/*
 * Sends the main screen's background requests: client report, remote config and ad data. Each
 * method builds Retrofit on Constant.Base_Url with the application's shared OkHttp client and
 * converts the caller's JSON string into a string map of parameters. It then runs the
 * OtherServiceApi call on an io thread, handles the reply on the main thread and registers the
 * subscription with addSubscription. None of the methods calls the view. Results go to the log,
 * Constant.WECHAT_OFFICIAL_ACCOUNT, DefaultDataSp and ADUtils, and each reply's read or parse
 * failure is caught inside its own callback.
 */
package com.garmenix.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.ADResult;
import com.garmenix.sp.DefaultDataSp;
import com.garmenix.utils.ADUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresent extends BasePresent<IMainView> {



    /**
     * Touches no view, so nothing here depends on a view being attached.
     */
    void reportClient(String data){
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi=retrofit.create(OtherServiceApi.class);

        // Example: a JSON string with brand and width keys becomes a map with brand and width
        // entries passed to reportClient.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String,String>>(){});

        Subscription sub=serviceApi.reportClient(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            // The report reply is only logged; reading it consumes the body, and
                            // any read failure is ignored.
                            Log.i("gao", "reportClient : "+responseBody.string());
                        }catch (Exception e){

                        }
                    }
                });

        addSubscription(sub);
    }

    void getConfig(String data){
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi=retrofit.create(OtherServiceApi.class);

        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String,String>>(){});

        Subscription sub=serviceApi.getConfig(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            // The body can be consumed only once, so it is read into a string that
                            // is both logged and parsed.
                            String data=responseBody.string();
                            Log.i("gao", "getConfig : "+data);

                            // Config values sit under the top-level data object; when that object
                            // is absent, the constant keeps its current value.
                            JSONObject dataResult= JSON.parseObject(data).getJSONObject("data");
                            if (dataResult!=null){
                                // A key missing inside data sets the constant to null.
                                Constant.WECHAT_OFFICIAL_ACCOUNT=dataResult.getString("wechat.official.account");
                            }
                        }catch (Exception e){
                            // Any failure before the assignment, including malformed JSON, leaves
                            // the constant unchanged.
                            Log.i("gao", "getConfig error: "+e.toString());
                        }
                    }
                });

        addSubscription(sub);
    }

    void getAD(String data){
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi=retrofit.create(OtherServiceApi.class);

        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String,String>>(){});

        Subscription sub=serviceApi.getAD(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                            String data=responseBody.string();
                            Log.i("gaoad", "getAD : "+data);

                            // Parsing comes before caching, so a body that fails to parse as
                            // ADResult is neither stored in DefaultDataSp nor passed to ADUtils.
                            ADResult result=JSON.parseObject(data,ADResult.class);
                            // The raw JSON string is cached here, while ADUtils receives the
                            // parsed object.
                            DefaultDataSp.setAD(data);
                            ADUtils.setADData(result);

                        }catch (Exception e){
                            Log.i("gaoad", "error: "+e.toString() );
                        }
                    }
                });

        addSubscription(sub);
    }
}
