/*
 * Runs the invite-friends screen: it shows the invite code passed in by start, two switchable
 * lists of friends, and buttons that copy the code, open ShareIncomeActivity and share an invite
 * link. init attaches an ApprenticePresent and fires three requests whose replies come back
 * through the IApprenticeView methods, on the main thread and in no fixed order. Those callbacks
 * store the share data and total income in fields, and refill the two list fields in place before
 * notifying their adapters. The share buttons and shareIncome read those fields, falling back to
 * defaults while the replies are still pending.
 */
package com.garmenix.apprentice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garmenix.R;
import com.garmenix.base.BaseActivity;
import com.garmenix.entity.been.FriendGoldBeen;
import com.garmenix.entity.been.NewFriendBeen;
import com.garmenix.entity.been.ShareBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.ShareRequest;
import com.garmenix.entity.result.FriendGoldResult;
import com.garmenix.entity.result.NewFriendsResult;
import com.garmenix.entity.result.ShareResult;
import com.garmenix.entity.result.TotalEarnResult;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的徒弟的界面
 */

public class ApprenticeActivity extends BaseActivity implements IApprenticeView {
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_my_invite_code)
    TextView mtvMyInviteCode;
    @BindView(R.id.tv_new_friends)
    TextView mtvNewFriends;
    @BindView(R.id.tv_friends_gold)
    TextView mtvFriendsGold;
    @BindView(R.id.tv_no_friend)
    TextView mtvNoFriend;
    @BindView(R.id.tv_range_desc)
    TextView mtvRangeDesc;
    @BindView(R.id.rcy_new_friends)
    RecyclerView mRecyNewFriends;
    @BindView(R.id.rcy_friends_gold)
    RecyclerView mRecyFriendsGold;

    NewFriendsAdapter mNewFriendAdapter;//好友适配器
    FriendGoldAdapter mFriendGoldAdapter;//金币适配器

    /**
     * Each adapter is built on one of these list objects; the show methods clear and refill these
     * same instances, then call notifyDataSetChanged.
     */
    List<NewFriendBeen> mNewFriendData=new ArrayList<>();
    List<FriendGoldBeen> mFriendGoldData=new ArrayList<>();
    ApprenticePresent mPresent;
    /**
     * Stays null until showShareUrlResult accepts a reply; until then share uses a fixed title and
     * description with an empty link and image, and shareIncome passes an empty link.
     */
    ShareBeen mShareBeen;
    /**
     * Starts at 0 and is only set by showIncomeResult, so shareIncome passes 0 if it is tapped
     * before that reply arrives.
     */
    int money;//总的收入

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprentice);
        ButterKnife.bind(this);
        init();
    }

    /**
     * attachView must come before the requests, because each presenter method calls
     * getView().showLoadingView() at once.
     */
    private void init() {
        mPresent=new ApprenticePresent();
        mPresent.attachView(this);

        mtvTitle.setText("邀请好友得金币");
        // Only start puts this extra, so a launch by any other Intent leaves the code null and the
        // label empty.
        String code = getIntent().getStringExtra("code");//邀请码
        mtvMyInviteCode.setText(code);

        ShareRequest request=new ShareRequest();
        // Serialized by fastjson to JSON, then flattened by the presenter into string parameters
        // for the share-link request.
        request.setType(0);
        request.setVersion(AppUtils.getVersionCode(this));

        mNewFriendAdapter =new NewFriendsAdapter(this,mNewFriendData);
        mRecyNewFriends.setLayoutManager(new LinearLayoutManager(this));
        mRecyNewFriends.setAdapter(mNewFriendAdapter);

        mFriendGoldAdapter =new FriendGoldAdapter(this,mFriendGoldData);
        mRecyFriendsGold.setLayoutManager(new LinearLayoutManager(this));
        mRecyFriendsGold.setAdapter(mFriendGoldAdapter);

        // The three requests run concurrently and each reply is handled on its own, so no handler
        // may rely on another having run first.
        mPresent.getNewFriend(JSON.toJSONString(new BaseRequest()));
        mPresent.getShareUrl(JSON.toJSONString(request));
        mPresent.getUserTotalEarn(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        // Releases the share SDK resources tied to this activity.
        UMShareAPI.get(this).release();
    }
    @OnClick(R.id.iv_back)
    void back(){

        finish();
    }
    @OnClick(R.id.lay_share_income)
    void shareIncome(){
        // Stays empty if the share reply has not been accepted yet.
        String url="";
        if (mShareBeen!=null){
            url=mShareBeen.getLink();
        }

        // Passes the invite code read again from the Intent, the income (possibly still 0) and the
        // link.
        ShareIncomeActivity.start(this,
                getIntent().getStringExtra("code"),
                money,url);
    }
    @OnClick(R.id.lay_invite_code)
    void copyInviteCode(){//复制邀请码
        String code = getIntent().getStringExtra("code");
        // When the code is null or empty, nothing is copied and no toast appears.
        if (!TextUtils.isEmpty(code)){
            AppUtils.copy(code,this);
            showToast("邀请码已复制");
        }
    }
    /**
     * Resets both tab labels to grey, colours the tapped one, then shows its list and sets its
     * caption. Visibility switches at tap time, before the refetch replies, and the show methods
     * test it to tell whether a reply belongs to the current tab. Example: tap gold, then new
     * friends before the gold reply arrives; the gold list is now INVISIBLE and the new list
     * VISIBLE, so showFriendGoldResult only refills its data.
     */
    @OnClick({R.id.tv_new_friends, R.id.tv_friends_gold})
    void switchRang(TextView tv){
        // The empty hint is hidden until the new reply decides whether to show it again.
        mtvNoFriend.setVisibility(View.GONE);

        mtvNewFriends.setTextColor(Color.parseColor("#323232"));
        mtvFriendsGold.setTextColor(Color.parseColor("#323232"));
        tv.setTextColor(getResources().getColor(R.color.colorMain));

        switch (tv.getId()){
            case R.id.tv_new_friends:
                mRecyNewFriends.setVisibility(View.VISIBLE);
                mRecyFriendsGold.setVisibility(View.INVISIBLE);
                mtvRangeDesc.setText("最新加入的100位好友");
                // Each tap refetches, so the list reloads even if it was loaded before.
                mPresent.getNewFriend(JSON.toJSONString(new BaseRequest()));
                break;
            case R.id.tv_friends_gold:
                mPresent.getFriendGold(JSON.toJSONString(new BaseRequest()));
                mRecyNewFriends.setVisibility(View.INVISIBLE);
                mRecyFriendsGold.setVisibility(View.VISIBLE);
                mtvRangeDesc.setText("最近三天好友贡献的奖励(最新100条)");
                break;
        }

    }
    /**
     * The only place shown that sets the code extra, which init, shareIncome and copyInviteCode
     * all read.
     */
    public static void start(Context c,String code){
        Intent intent=new Intent(c,ApprenticeActivity.class);
        intent.putExtra("code",code);
        c.startActivity(intent);
    }

    @Override
    public void showShareUrlResult(ShareResult result) {
        // A reply rejected by ResultUtil.checkCode leaves mShareBeen as it was.
        if (ResultUtil.checkCode(this,result)){

            mShareBeen= result.getData();

        }
    }

    @Override
    public void showIncomeResult(TotalEarnResult result) {
        if (ResultUtil.checkCode(this,result)){
            money=result.getData();
        }
    }

    /**
     * A null data list counts as empty, so the old entries are cleared either way.
     */
    @Override
    public void showNewFriendResult(NewFriendsResult result) {
        if (ResultUtil.checkCode(this,result)){

            List<NewFriendBeen> data = result.getData();
            mNewFriendData.clear();
            if (data!=null)
                mNewFriendData.addAll(data);
            mNewFriendAdapter.notifyDataSetChanged();

            // A reply that arrives after the gold tab was chosen only refills this list; otherwise
            // it shows this list and hides the other.
            if (mRecyFriendsGold.getVisibility()==View.VISIBLE) return;
            mRecyNewFriends.setVisibility(View.VISIBLE);
            mRecyFriendsGold.setVisibility(View.INVISIBLE);

            // Example: a reply with 0 friends shows the no-friend hint; a reply with 3 friends
            // hides it as INVISIBLE.
            if (mNewFriendData.size()==0){
                mtvNoFriend.setVisibility(View.VISIBLE);
            }else {
                mtvNoFriend.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Mirrors showNewFriendResult for the gold list; null data also clears the old entries.
     */
    @Override
    public void showFriendGoldResult(FriendGoldResult result) {
        if (ResultUtil.checkCode(this,result)){

            List<FriendGoldBeen> data = result.getData();
            mFriendGoldData.clear();
            if (data!=null)
                mFriendGoldData.addAll(data);
            mFriendGoldAdapter.notifyDataSetChanged();
            // A reply that arrives after the new-friends tab was chosen again only refills this list.
            if (mRecyNewFriends.getVisibility()==View.VISIBLE) return;
            mRecyNewFriends.setVisibility(View.INVISIBLE);
            mRecyFriendsGold.setVisibility(View.VISIBLE);

            if (mFriendGoldData.size()==0){
                mtvNoFriend.setVisibility(View.VISIBLE);
            }else {
                mtvNoFriend.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 分享
     */
    @OnClick({R.id.lay_share_weichat,R.id.lay_share_qq,R.id.lay_share_sina})
    void share(View view){
        // Maps the tapped layout to the platforms offered in the share panel: two for WeChat, two
        // for QQ and one for Sina; the default case repeats the Sina choice.
        SHARE_MEDIA[] plat;
        switch (view.getId()){
            case R.id.lay_share_weichat:
                plat=new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE};
                break;
            case R.id.lay_share_qq:
                plat=new SHARE_MEDIA[]{SHARE_MEDIA.QZONE,SHARE_MEDIA.QQ};
                break;
            case R.id.lay_share_sina:
                plat=new SHARE_MEDIA[]{SHARE_MEDIA.SINA};
                break;
                default:
                    plat=new SHARE_MEDIA[]{SHARE_MEDIA.SINA};
                    break;

        }

        // These defaults are used while mShareBeen is null; the link and image then stay empty.
        String url = "";
        String title = "看新闻";
        String desc = "看新闻也能赚到钱,点击链接下载";
        String imageUrl = "";
        // When share data exists, all four values come from it, even if some of them are null.
        if (mShareBeen != null) {
            title = mShareBeen.getTitle();
            desc = mShareBeen.getAbs();
            imageUrl = mShareBeen.getImage();
            url = mShareBeen.getLink();
        }

        sharePlatform(plat,title,desc,url,imageUrl);

    }

    /**
     * Builds a web card from the link, with the title, the description and a thumbnail from
     * imgUrl, then opens a share panel limited to plat. Success and cancel show a toast, while
     * start and error do nothing.
     */
    private void sharePlatform(SHARE_MEDIA[] plat,String title,String desc,String url,String imgUrl){
        UMImage image=new UMImage(this,imgUrl);
        UMWeb web=new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);
        new ShareAction(this)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        showToast("分享成功!");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                        showToast("分享取消!");

                    }
                })
                .setDisplayList(plat)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from platform screens opened by the share SDK, so that its callbacks
        // can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
