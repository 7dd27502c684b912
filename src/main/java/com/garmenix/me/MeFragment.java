/*
 * Shows the profile tab: a header with the user's name, portrait, invite count, gold, money and
 * unread-message dot, and below it a menu list whose taps open other screens. MePresent builds the
 * menu and fetches the user-home data, then returns both through the IMeView callbacks. The
 * fetched UserHomeBeen is kept in mUserBeen, and both the header and the menu are redrawn from it.
 * EventBus login, invite-code and user-info events, and the tab becoming visible again, cause
 * either a refetch or a reset to the logged-out state. An empty BaseRequest.token is the
 * logged-out test used throughout.
 */
package com.garmenix.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.apprentice.ApprenticeActivity;
import com.garmenix.base.BaseActivity;
import com.garmenix.base.BaseFragment;
import com.garmenix.base.LogVisitPageType;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.MeMenuBeen;
import com.garmenix.entity.been.UserBeen;
import com.garmenix.entity.been.UserHomeBeen;
import com.garmenix.entity.event.InviteCodeEvent;
import com.garmenix.entity.event.LoginEvent;
import com.garmenix.entity.event.UserInfoEvent;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.result.UserHomeResult;
import com.garmenix.guide.GuideActivity;
import com.garmenix.login.LoginActivity;
import com.garmenix.me.edit.EditUserActivity;
import com.garmenix.me.invite.InviteCodeActivity;
import com.garmenix.me.message.MessageActivity;
import com.garmenix.me.question.QuestionActivity;
import com.garmenix.me.read.GetGoldByReadActivity;
import com.garmenix.me.setting.SettingActivity;
import com.garmenix.me.translate.GoldTranslateActivity;
import com.garmenix.me.withdraw.WitchDrawActivity;
import com.garmenix.utils.NumberUtil;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements IMeView ,OnItemClickListener{
    @BindView(R.id.rcy_menu)
    RecyclerView mRcyMenu;
    @BindView(R.id.iv_head)
    ImageView  mHeadImage;
    @BindView(R.id.tv_name)
    TextView  mtvName;
    @BindView(R.id.tv_invite_user_number)
    TextView  mtvInviteNumber;
    @BindView(R.id.view_unread_msg)
    View  mUnreadMsg;
    @BindView(R.id.tv_my_gold)
    TextView  mtvGold;
    @BindView(R.id.tv_my_money)
    TextView  mtvMoney;

    /**
     * Menu entries given to mAdapter; showMenuView refills this same list in place rather than
     * replacing it.
     */
    List<MeMenuBeen> mDatas=new ArrayList<>();

    MeMenuAdapter mAdapter;
    MePresent mPresent=new MePresent();
    /**
     * Latest user-home data; null means logged out or not loaded yet. Both the header and getMenu
     * treat null as having no parent.
     */
    UserHomeBeen mUserBeen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view= inflater.inflate(R.layout.fragment_me,container,false);
        // Binds the @BindView fields and @OnClick methods to this view, and init relies on these
        // fields being set.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below are
        // delivered only between those two calls.
        EventBus.getDefault().register(this);
    }

    private void init() {
        setPageType(LogVisitPageType.HOME);
        mRcyMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before the presenter calls back, because showMenuView notifies
        // mAdapter.
        mAdapter=new MeMenuAdapter(getContext(),mDatas);
        mAdapter.setOnItemClickListener(this);
        mRcyMenu.setAdapter(mAdapter);

        // Attach first: getMenu answers synchronously through getView(), and getUserHomeData
        // reports through it later.
        mPresent.attachView(this);
        // mUserBeen is still null here, so the full ten-entry menu is shown until the user data
        // arrives.
        mPresent.getMenu(mUserBeen);
        mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
        // Draws the logged-out placeholders right away; showUserHomeView redraws the header once
        // the fetch succeeds.
        showUserDataView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again, a token cleared elsewhere resets the tab to logged-out, and
        // otherwise the data is fetched again to pick up changes.
        if(!hidden){
            if(TextUtils.isEmpty(BaseRequest.token)){
                mUserBeen=null;
                showUserDataView();
                mPresent.getMenu(mUserBeen);
            }else{
                mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login) {
       if(login.isLogin()){//登陆成功
           mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
       }else{
           mUserBeen=null;
           showUserDataView();
           // Without user data the invite-code entry is back, so the menu positions move again.
           mPresent.getMenu(mUserBeen);
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInviteCode(InviteCodeEvent event) {
        // The refetch ends in showUserHomeView, which also rebuilds the menu from the new data.
        mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfoChange(UserInfoEvent event) {
       // Refetch only when the event reports an actual change.
       if(event.isChange()){
           mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
       }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(UserBeen event) {
        // Updates only the name and portrait from a posted UserBeen, leaving mUserBeen as it is,
        // so a later showUserDataView redraws from the last fetched data.
        if(event!=null){
            mtvName.setText(event.getNick());
            Glide.with(this).load(event.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in init and with the EventBus registration in onActivityCreated.
        mPresent.detachView();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.lay_head)
    void onClickHead(){

    }
    @OnClick({R.id.lay_head_img,R.id.lay_info})
    void editUser(){
        // When logged out, taps on the avatar or info area open login instead of the editor.
        if(TextUtils.isEmpty(BaseRequest.token)){
            LoginActivity.start(getContext());
        }else{
            EditUserActivity.start(getContext());
        }
    }
    @OnClick(R.id.lay_message)
    void messageView(){
        if(checkLogin()){
            MessageActivity.start(getActivity());
        }
    }
    @OnClick(R.id.iv_setting)
    void settingView(){
        // Started with the fragment rather than a context; the logout result is handled in
        // onActivityResult.
        SettingActivity.start(MeFragment.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On the settings' logout result, a logged-out LoginEvent is posted. This fragment's own
        // onEventLogin also receives it and resets the header.
        if(requestCode==BaseActivity.FLAG_SETTING_LOGOUT&&resultCode==Activity.RESULT_OK){
            LoginEvent event=new LoginEvent();
            event.setLogin(false);
            event.setCanSee(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void showMenuView(List<MeMenuBeen> data) {
        // Replaces the whole list, so an entry dropped by getMenu (index 7) disappears and later
        // rows move up.
        mDatas.clear();
        mDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserHomeView(UserHomeResult result) {
        // Only a result accepted by ResultUtil.checkCode updates the stored data; otherwise
        // mUserBeen keeps its previous value.
        if(ResultUtil.checkCode(getActivity(),result)){
            mUserBeen= result.getData();
            MyApplication.getInstance().setUserHomeBeen(mUserBeen);
            showUserDataView();
            // The menu is rebuilt because its length depends on hasParent: 10 entries without a
            // parent, 9 with one.
            mPresent.getMenu(mUserBeen);
        }
    }

    private void showUserDataView() {
            // Null shows the login prompt text and zero gold and money, and hides the unread dot.
            if(mUserBeen == null){
                mtvName.setText("请登录/注册");
                mtvInviteNumber.setText(" ");
                mUnreadMsg.setVisibility(View.INVISIBLE);
                mtvGold.setText("当前金币: 0");
                mtvMoney.setText("我的零钱: 0");
                Glide.with(this).load("").apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
            }else{
                mtvName.setText(mUserBeen.getNick());
                mtvInviteNumber.setText("已邀请好友: "+mUserBeen.getDescCount());
                // The dot shows only for a positive message count; zero hides it.
                if(mUserBeen.getMsgCount()>0){
                    mUnreadMsg.setVisibility(View.VISIBLE);
                }else{
                    mUnreadMsg.setVisibility(View.INVISIBLE);
                }
                mtvGold.setText("当前金币: "+mUserBeen.getCoin());
                // Money is formatted by NumberUtil.getMoneyNumber, while gold is shown as the raw
                // count.
                mtvMoney.setText("我的零钱: "+ NumberUtil.getMoneyNumber(mUserBeen.getMoney()));
                Glide.with(this).load(mUserBeen.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(mHeadImage);
            }
    }

    private boolean checkLogin() {
        // Opens the login screen itself when logged out, so each caller only has to skip its own
        // action on false.
        if(TextUtils.isEmpty(BaseRequest.token)){
           LoginActivity.start(getContext());
            return false;
        }else{
            return true;
        }
    }


    /**
     * Positions are indices into the list from MePresent.getMenu. When the user has a parent,
     * index 7 is removed and later entries move up one. Header rows 0, 3 and 6 have no case and do
     * nothing.
     */
    @Override
    public void onItemClick(int position) {
        // Example with hasParent true: the nine-entry list has the question entry at 7 and the
        // guide at 8. So case 7 opens QuestionActivity, case 8 opens GuideActivity after the login
        // check, and position 9 does not exist. Without a parent, position 7 opens
        // InviteCodeActivity, 8 opens the questions and 9 opens the guide.
        switch (position){
            case 7:
                if(checkLogin()){
                    if (mUserBeen != null && mUserBeen.isHasParent()){
                        //输入过了，跳转常见问题
                        QuestionActivity.start(getContext());
                    }else{
                        //没输入，显示输入页面
                        InviteCodeActivity.start(getContext());
                    }
                }
                break;
            case 1:
                if(checkLogin()){
                    GetGoldByReadActivity.start(getContext());
                }
                break;
            case 2:
                // With a token but no user data loaded yet, checkLogin passes but the tap does
                // nothing, because the code to share comes from mUserBeen.
                if(checkLogin()&&mUserBeen!=null){
                    ApprenticeActivity.start(getContext(),mUserBeen.getCode());
                }
                break;
            case 4:
                if(checkLogin()){
                    GoldTranslateActivity.start(getContext());
                }
                break;
            case 5:
                if(checkLogin()){
                 // Uses a money amount of 0 when user data has not loaded.
                 int  number=0;
                    if(mUserBeen!=null){
                        number= mUserBeen.getMoney();
                    }
                    WitchDrawActivity.start(getContext(),number);
                }
                break;
            case 8:
                // Position 8 is the guide only when index 7 was removed. Otherwise it is the
                // question entry, which needs no login.
                if (mUserBeen != null && mUserBeen.isHasParent()){
                    if(checkLogin()){
                        GuideActivity.start(getContext());
                    }
                }else{
                    QuestionActivity.start(getContext());
                }
                break;
            case 9:
                // Reachable only with the ten-entry list, where the guide sits at 9; it opens
                // without a login check.
                GuideActivity.start(getContext());
                break;
        }

    }
}
