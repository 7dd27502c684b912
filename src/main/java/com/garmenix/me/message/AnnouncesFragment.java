/*
 * Shows a paged list of announcement items in an XRecyclerView and opens a destination when one is
 * tapped. init builds the presenter, list and adapter and asks for the first page. Each load-more
 * repeats the request with mFrom, and showAnnouncesView appends the page, moves mFrom to the last
 * item's id and switches load-more on or off. While resumed, the fragment takes ClearMessageEvent
 * of type 1 from EventBus and asks the presenter to clear; showClearAnnouncesView then empties the
 * list and resets the cursor.
 */
package com.garmenix.me.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.apprentice.ApprenticeActivity;
import com.garmenix.base.BaseFragment;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.NoticeItemBeen;
import com.garmenix.entity.event.ClearMessageEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.FormRequest;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.NoticeResult;
import com.garmenix.main.MainActivity;
import com.garmenix.me.withdraw.WitchDrawActivity;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.ResultUtil;
import com.garmenix.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncesFragment extends BaseFragment implements INoticeView,OnItemClickListener{
    @BindView(R.id.rcy_content) XRecyclerView mRcy;

    NoticePresent mPresent;
    /**
     * Rows handed to the adapter and indexed by onItemClick; refilled in showAnnouncesView and
     * emptied after a successful clear.
     */
    List<NoticeItemBeen> mData;
    NoticeAdapter mNoticeAdapter;

    // id of the last loaded item, sent as the paging cursor; 0 means first page
    int mFrom=0;
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_message,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound mRcy, so init can configure it and send the first
        // request.
        init();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clear events are received only between onResume and onPause. A clear posted outside that
        // window never reaches this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearMessage(ClearMessageEvent event){
        // The type is the ViewPager index posted by MessageActivity. This fragment is page 1 and
        // NoticeFragment is page 0, so both can be registered for the same event without clearing
        // each other's list.
        if(event.getType()==1){
            // Only the server request is made here; the list and cursor are reset in
            // showClearAnnouncesView, and only after a successful result.
            mPresent.clearAnnouncesData(JSON.toJSONString(new BaseRequest()));
        }
    }

    private void init(){
        mPresent=new NoticePresent();
        mPresent.attachView(this);
        mData=new ArrayList<>();
        mNoticeAdapter=new NoticeAdapter(getContext(),mData);
        mNoticeAdapter.setOnItemClickListener(this);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcy.setAdapter(mNoticeAdapter);
        mRcy.setFootViewText("加载中","暂无更多内容");
        // Pull-to-refresh is off, so onRefresh stays empty and new rows come only from load-more.
        mRcy.setPullRefreshEnabled(false);
        mRcy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });

        getData();
    }

    private void getData(){
        FormRequest request=new FormRequest();
        request.setFrom(mFrom);
        mPresent.getAnnouncesData(JSON.toJSONString(request));
    }

    @Override
    public void dismissLoadingView() {
        super.dismissLoadingView();
        // Ends the footer's loading state after each request so load-more can fire again.
        mRcy.loadMoreComplete();
    }

    @Override
    public void showLoadingView() {
        // Only the first page shows the full loading view; later pages rely on the list footer.
        if(mFrom==0)super.showLoadingView();
    }


    @Override
    public void showError() {
        super.showError();
        // A failure leaves mFrom unchanged, so the next load-more asks for the same page again.
        mRcy.loadMoreComplete();
    }

    /**
     * Notice results belong to NoticeFragment; this fragment leaves the notice pair of INoticeView
     * empty.
     */
    @Override
    public void showNoticeView(NoticeResult result) {

    }

    @Override
    public void showClearNoticeView(BaseResult result) {

    }

    @Override
    public void showAnnouncesView(NoticeResult result) {
        // If the result code check fails, the list, the cursor and the load-more state all stay as
        // they were.
        if(ResultUtil.checkCode(getContext(),result)){
            List<NoticeItemBeen> data=result.getData().getList();
            // A page with fewer than 10 items ends paging. Exactly 10 keeps load-more on, so the
            // next request may come back empty.
            if(data==null||data.size()<10){
                mRcy.setLoadingMoreEnabled(false);
                mRcy.setNoMore(true);
            }else{
                mRcy.setLoadingMoreEnabled(true);
            }
            // On the first page the old rows are dropped before adding, so a reload after clearing
            // replaces rows instead of appending them. Example: 10 items with last id 57 set mFrom
            // to 57 and keep load-more on. A following page of 4 items is appended and turns
            // load-more off.
            if(mFrom==0)mData.clear();
            if(data!=null&&!data.isEmpty()){
                // The cursor becomes the id of the last item received. An empty page leaves the
                // cursor unchanged.
                mFrom=data.get(data.size()-1).getId();
                mData.addAll(data);
            }
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showClearAnnouncesView(BaseResult result) {
        if(ResultUtil.checkCode(getContext(),result)){
            // The next load starts again from the first page.
            mFrom=0;
            mData.clear();
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {

        NoticeItemBeen been=mData.get(position);
        // Action types other than 0 to 5 match no case, and the tap does nothing.
        switch (been.getActionType()){
            //0外链其它应用浏览器打开
            case 0:
                AppUtils.goWebChorme(getContext(),been.getLink());
                break;
            //1内联外链
            case 1:
                WebActivity.start(getContext(),been.getLink());
                break;
            case 2:
                // Types 2 and 3 open MainActivity, passing 2 and 0 respectively.
                MainActivity.start(getContext(),2);
                break;
            case 3:
                MainActivity.start(getContext(),0);
                break;
            //4调整到邀请首页
            case 4:
                // Types 4 and 5 read the current user's data from the application singleton and
                // pass its code or money to the next screen.
                String code=MyApplication.getInstance().getUserHomeBeen().getCode();
                ApprenticeActivity.start(getContext(),code);
                break;
            //5调整到提现首页
            case 5:
                int myMoney=MyApplication.getInstance().getUserHomeBeen().getMoney();
                WitchDrawActivity.start(getContext(),myMoney);
                break;
        }
    }
}
