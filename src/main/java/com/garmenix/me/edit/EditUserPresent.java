/*
 * Turns profile-edit actions from IEditView into HTTP calls and hands the parsed replies back to
 * the same view. Every network method follows one sequence. It shows the loading view, builds a
 * Retrofit client on Constant.Base_Url with the application's shared OkHttpClient and an RxJava
 * call adapter, and parses the JSON request string into a string map. It then runs the endpoint on
 * an IO thread and observes on the main thread. There, fastjson parses the body into a result type
 * and the matching show method is called. Each subscription is passed to addSubscription.
 * Education and job options come from local data instead of the network.
 */
package com.garmenix.me.edit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.api.UserServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.JobResult;
import com.garmenix.entity.result.UploadPortraitResult;
import com.garmenix.entity.result.UserInfoResult;
import com.garmenix.utils.FileUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view type is fixed to IEditView, so getView() exposes every show callback used below.
 */
public class EditUserPresent extends BasePresent<IEditView> {

    /**
     * Requests the profile fields shown on the edit screen. The reply is parsed as UserInfoResult
     * and passed to showUserEditView.
     */
    void getUserEditInfoData(String req) {

        // The loading view is dismissed only in onCompleted. onCompleted follows onNext, so the
        // view has already received the result when loading ends.
        getView().showLoadingView();
        // A new Retrofit instance is built on every call. It reuses the single OkHttpClient from
        // MyApplication, so connection settings are shared across calls.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn moves the request to the IO scheduler, and observeOn brings every callback
        // back to the main thread. That is needed because each callback touches the view.
        Subscription sub = serviceApi.getUserEditInfo(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {

            @Override
            public void onCompleted() {
                getView().dismissLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first. Then the view switches to its
                // error state.
                super.onError(e);
                getView().showError();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body at once, and a body can be read only one time.
                    // An IO failure here lands in the catch below, the same as a parse failure.
                    String result = responseBody.string();
                    Log.i("devlog", "edit: " + result);
                    UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                    getView().showUserEditView(userInfoResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        // Registered with BasePresent, which keeps the subscription so it can be managed beyond
        // this call.
        addSubscription(sub);
    }

    /**
     * Sends the portrait request through OtherServiceApi rather than UserServiceApi. The reply is
     * parsed as UploadPortraitResult.
     */
    void uploadPortrait(String req) {

        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.uploadPortrait(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {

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
                    String result = responseBody.string();
                    Log.i("devlog", "next img " + result);
                    UploadPortraitResult uploadPortraitResult = JSON.parseObject(result, UploadPortraitResult.class);
                    getView().showUploadPortraitResult(uploadPortraitResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * 设置学历
     *
     * @param req
     */
    void setEducation(String req) {

        // Saves the chosen education level. The reply is only a BaseResult status, which goes to
        // showSetEduResult.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setEdu(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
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
                    String result = responseBody.string();
                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                    getView().showSetEduResult(baseResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * 设置职业
     *
     * @param req
     */
    void setJob(String req) {
        // Same flow as setEducation, but it calls the setCareers endpoint and reports through
        // showSetJobResult.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setCareers(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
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
                    String result = responseBody.string();
                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                    getView().showSetJobResult(baseResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * 设置性别
     */
    void setSex(String req) {

        // Same flow, calling setSex and reporting the BaseResult through showSetSexResult.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setSex(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {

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
                    String result = responseBody.string();
                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                    getView().showSetSexResult(baseResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * 设置生日
     */
    void setBirth(String req) {
        // The raw request is logged before it is parsed, so malformed input still appears in the
        // log.
        Log.i("devlog", "set birth request" + req);
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setBirth(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {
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
                    String result = responseBody.string();
                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                    // The raw reply is logged only after parsing succeeds. When parsing fails,
                    // only the exception text is logged in the catch.
                    Log.i("devlog", "set birth result" + result);
                    getView().showSetBirthResult(baseResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * Saves the nickname and reports the BaseResult through showSetNickResult.
     */
    void setNick(String req) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url).client
                (MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        //将JSON字符串解析为java.util.Map<String,String>
        Map<String, String> map = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setNick(map).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {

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
                    String result = responseBody.string();
                    BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                    getView().showSetNickResult(baseResult);
                } catch (Exception e) {
                    getView().showError();
                    Log.i("devlog", "onNext Exception:" + e.toString());
                }
            }
        });
        addSubscription(sub);
    }

    /**
     * Runs synchronously and needs no network. The view receives a fixed array of seven levels,
     * from primary school to doctorate, in ascending order.
     */
    void getEducationData() {
        String[] result = {"小学", "初中", "高中/中专", "大学专科(专科)", "大学本科", "硕士研究生", "博士"};
        getView().showEducationInfo(result);

    }

    /**
     * Runs on the calling thread and reads the bundled job list from the assets through the view's
     * Context. It has no loading view.
     */
    public void getJobData() {
        try {
            // getContext() must return a usable Context, because the asset read depends on it.
            String result = FileUtils.readAssetsTxt(getView().getContext(), "job_json");
            JobResult jobResult = JSON.parseObject(result, JobResult.class);
            getView().showJobData(jobResult);
        } catch (Exception e) {
        }
    }
}
