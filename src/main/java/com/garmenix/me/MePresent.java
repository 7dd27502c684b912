/*
 * Supplies the data for the profile tab's view. getMenu builds the fixed menu synchronously from
 * parallel arrays and hands it to the view, dropping the invite-code entry once the user has a
 * parent. getUserHomeData sends the request fields to the user-info endpoint off the main thread.
 * It shows a loading state meanwhile and passes the parsed result back on the main thread. Both
 * methods report through getView(), so a view must be attached before either is called.
 */
package com.garmenix.me;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.R;
import com.garmenix.api.UserServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.been.MeMenuBeen;
import com.garmenix.entity.been.UserHomeBeen;
import com.garmenix.entity.result.UserHomeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresent extends BasePresent<IMeView> {
    public void getMenu(UserHomeBeen data){
        List<MeMenuBeen> result=new ArrayList<>();
        String[] strs={"赚金币","阅读文章赚金币","邀请好友得金币","换零钱",
                "金币转换零钱","我要提现","其他","输入师父邀请码","常见问题","新手指引"};
        // Type 1 marks the header rows (indices 0, 3 and 6), which also have icon 0. The three
        // arrays are read by the same index and must stay as long as strs.
        int[] types={1,0,0,1,0,0,1,0,0,0};
        int[] rids={0,R.drawable.ic_me_credit,R.drawable.ic_me_recommend,0,R.drawable.ic_me_income,
                R.drawable.ic_me_cash,0,R.drawable.ic_me_invitation_code,R.drawable.ic_me_question
                ,R.drawable.ic_me_guide};
        for(int i=0;i<strs.length;i++){
            MeMenuBeen been=new MeMenuBeen();
            been.setIc(rids[i]);
            been.setMenu(strs[i]);
            been.setType(types[i]);
            result.add(been);
        }
        // remove(int) drops index 7 and shifts the question and guide entries down to 7 and 8,
        // which MeFragment.onItemClick's positions depend on.
        if(data!=null&&data.isHasParent()) {
            result.remove(7);
        }
        getView().showMenuView(result);
    }

    void getUserHomeData(String data) {
        getView().showLoadingView();
        // create a retrofit adapter and register the rx adapter
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        // The request arrives as a JSON string and is turned into a flat string map used as the
        // call's parameters.
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String, String>>() {
        });
        // The call runs on the io scheduler and its callbacks run on the main thread, where view
        // updates are allowed.
        Subscription sub = serviceApi.getUserInfo(params).
                subscribeOn(Schedulers.io())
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
                            // Any failure to read or parse the body is caught and shown as an
                            // error, so it never reaches the view as a result.
                            String data = responseBody.string();
                            Log.i("gao", "user home: " + data);
                            UserHomeResult result = JSON.parseObject(data,UserHomeResult.class);
                            getView().showUserHomeView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Hands the subscription to BasePresent through addSubscription.
        addSubscription(sub);
    }
}
