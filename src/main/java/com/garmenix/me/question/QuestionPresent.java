/*
 * Loads the FAQ list and turns it into a three-level tree: ParentQuestionBeen per category,
 * ChildQuestionBeen per question title, and one GrandChildQuestionBeen holding the answer text.
 * getQuestion first shows any reply cached in DefaultDataSp, then requests fresh data. A
 * successful reply is stored in the cache before it is parsed and shown, so the view can receive
 * showQuestion twice. createQuestion parses the JSON into QuestionResult and builds the tree
 * through createParent and createChild.
 */
package com.garmenix.me.question;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.garmenix.api.OtherServiceApi;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BasePresent;
import com.garmenix.base.Constant;
import com.garmenix.base.RXCallBack;
import com.garmenix.entity.been.ChildQuestionBeen;
import com.garmenix.entity.been.GrandChildQuestionBeen;
import com.garmenix.entity.been.ParentQuestionBeen;
import com.garmenix.entity.been.QuestionBeen;
import com.garmenix.entity.been.QuestionItemBeen;
import com.garmenix.entity.result.QuestionResult;
import com.garmenix.sp.DefaultDataSp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionPresent extends BasePresent<IQuestionView> {

    private GrandChildQuestionBeen createGrandChild(String info) {
        GrandChildQuestionBeen been = new GrandChildQuestionBeen();
        been.setInfo(info);
        return been;
    }

    /**
     * One child per QuestionBeen, in reply order; the title becomes the question text and the
     * content goes into a single grandchild. An empty list yields no children, while a null list
     * throws.
     */
    private List<ChildQuestionBeen> createChild(List<QuestionBeen> beens) {
        List<ChildQuestionBeen> data = new ArrayList<>();
        for (int i = 0; i < beens.size(); i++) {
            ChildQuestionBeen been = new ChildQuestionBeen();
            been.setQuestion(beens.get(i).getTitle());
            been.setGrandChildQuestionBeen(createGrandChild(beens.get(i).getContent()));
            data.add(been);
        }
        return data;
    }

    /**
     * The category name becomes the parent's text, and its items become the children.
     */
    private ParentQuestionBeen createParent(QuestionItemBeen been) {
        ParentQuestionBeen parentQuestionBeen = new ParentQuestionBeen();
        parentQuestionBeen.setQuestion(been.getCate());
        parentQuestionBeen.setChilds(createChild(been.getItems()));
        return parentQuestionBeen;
    }

    void getQuestion(String data) {
        String question = DefaultDataSp.getQuestion();
        // Errors while parsing the cached reply are swallowed so a bad cache does not block the
        // network request that follows. No loading view is shown anywhere in this presenter.
        if (!TextUtils.isEmpty(question)) {
            try {
                List<ParentQuestionBeen> result = createQuestion(question);
                getView().showQuestion(result);
            } catch (Exception e) {
            }
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getQuestion(params)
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
                            Log.i("gao", "question: " + data);
                            // The raw reply is cached before parsing, so a reply that fails to
                            // parse is still stored, and on the next call it fails silently in the
                            // cache branch.
                            DefaultDataSp.setQuestion(data);
                            List<ParentQuestionBeen> result = createQuestion(data);
                            getView().showQuestion(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Maps the reply into a three-level tree.
     */
    private List<ParentQuestionBeen> createQuestion(String data){
        // Throws on invalid JSON, and getData() returning null throws at size(). Both callers
        // catch this. Example: a reply with two categories of three items each gives two parents
        // with three children each, every child holding one grandchild.
        QuestionResult questionResult = JSON.parseObject(data,QuestionResult.class);
        List<ParentQuestionBeen> result = new ArrayList<>();
        for (int i = 0; i < questionResult.getData().size(); i++) {
            QuestionItemBeen itemBeen = questionResult.getData().get(i);
            ParentQuestionBeen been = createParent(itemBeen);
            result.add(been);
        }
        return result;
    }
}
