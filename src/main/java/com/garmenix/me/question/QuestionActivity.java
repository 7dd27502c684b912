/*
 * Screen listing frequently asked questions. onCreate binds the views and calls init, which sets
 * the title, attaches a QuestionPresent and asks it for questions using the app version code as
 * the request's v field. Each showQuestion callback replaces the RecyclerView's adapter, and the
 * presenter is detached in onDestroy.
 */
package com.garmenix.me.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.ParentQuestionBeen;
import com.garmenix.entity.request.QuestionRequest;
import com.garmenix.utils.AppUtils;

import java.util.List;

public class QuestionActivity extends BaseActivity implements IQuestionView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.rcy_content)
    RecyclerView mRcy;
    QuestionAdapter mAdapter;
    QuestionPresent mPresent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        init();
    }
    /**
     * Launch helper; no extras are put on the intent, so the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionActivity.class);
        context.startActivity(starter);
    }
    private void init() {
        mtvTitle.setText("常见问题");
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mPresent = new QuestionPresent();
        mPresent.attachView(this);
        QuestionRequest request = new QuestionRequest();
        request.setV(AppUtils.getVersionCode(this));
        // The request object is serialized to a JSON string here and parsed back into a string map
        // by the presenter.
        mPresent.getQuestion(JSON.toJSONString(request));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
    }

    @OnClick(R.id.iv_back)
    void back(){
        this.finish();
    }
    @Override
    public void showQuestion(List<ParentQuestionBeen> result) {
        // A fresh adapter is built on every call because showQuestion can arrive twice, once from
        // cached data and once from the network reply.
        mAdapter = new QuestionAdapter(this,result);
        mRcy.setAdapter(mAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
