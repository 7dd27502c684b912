/*
 * Screen that explains how inviting apprentices pays and lets the user open an income poster. When
 * the view is created, it attaches an ApprenticePresent and sends two requests: one for the share
 * link and one for the total earnings. The presenter's callbacks store the replies in mShareBeen
 * and money, and shareIncome reads both when the poster is tapped. The presenter is detached in
 * onDestroyView, so every view creation pairs with exactly one detach.
 */
package com.garmenix.apprentice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BaseFragment;
import com.garmenix.entity.been.ShareBeen;
import com.garmenix.entity.request.BaseRequest;
import com.garmenix.entity.request.ShareRequest;
import com.garmenix.entity.result.FriendGoldResult;
import com.garmenix.entity.result.NewFriendsResult;
import com.garmenix.entity.result.ShareResult;
import com.garmenix.entity.result.TotalEarnResult;
import com.garmenix.utils.AppUtils;
import com.garmenix.utils.ResultUtil;

/**
 * How inviting apprentices pays, with a way to show one's income.
 */
public class InviteApprenticeFragment extends BaseFragment implements IApprenticeView {
    /**
     * ButterKnife binds this in onCreateView, so it is null until then.
     */
    @BindView(R.id.rcy_data)
    RecyclerView mRcy;

    /**
     * Created anew on each onCreateView and released in onDestroyView. The two share-and-earnings
     * replies come back to this fragment through the IApprenticeView callbacks.
     */
    ApprenticePresent mPresent;
    /**
     * Stays null until a share-link reply passes ResultUtil.checkCode. If it is still null,
     * shareIncome passes "" as the link.
     */
    ShareBeen mShareBeen;
    /**
     * Stays 0 until an earnings reply passes the check. A tap on the poster before that reply
     * arrives passes 0.
     */
    int money;//总的收入

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_apprentice, container, false);
        ButterKnife.bind(this, view);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list gets only a context here, with nothing from the replies below.
        mRcy.setAdapter(new InviteApprenticeAdapter(getContext()));

        // The share link and the total earnings are fetched as ApprenticeActivity fetches them.
        mPresent = new ApprenticePresent();
        mPresent.attachView(this);
        ShareRequest request = new ShareRequest();
        request.setType(0);
        // Carries the app's version code with the share-link request.
        request.setVersion(AppUtils.getVersionCode(getContext()));
        mPresent.getShareUrl(JSON.toJSONString(request));
        // A bare BaseRequest serializes to just its token field, which is all the earnings request
        // sends.
        mPresent.getUserTotalEarn(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView. It runs after super.onDestroyView.
        mPresent.detachView();
    }

    /**
     * Opens the income poster with the signed-in user's invite code, the total earnings and the
     * share link, as ApprenticeActivity.shareIncome does. The user is the one the Me tab loaded.
     */
    @OnClick(R.id.lay_share_income)
    void shareIncome() {
        String url = "";
        if (mShareBeen != null) {
            url = mShareBeen.getLink();
        }
        // Reads the invite code straight from MyApplication's user home data, so that data must
        // already be set when this runs.
        ShareIncomeActivity.start(getContext(), MyApplication.getInstance().getUserHomeBeen().getCode(), money, url);
    }

    @Override
    public void showShareUrlResult(ShareResult result) {
        // Only a reply that ResultUtil.checkCode accepts replaces mShareBeen. Otherwise the
        // earlier value stays.
        if (ResultUtil.checkCode(getContext(), result)) {
            mShareBeen = result.getData();
        }
    }

    @Override
    public void showIncomeResult(TotalEarnResult result) {
        // The same check guards money. A rejected reply leaves the last total, or 0 if none has
        // arrived.
        if (ResultUtil.checkCode(getContext(), result)) {
            money = result.getData();
        }
    }

    @Override
    public void showNewFriendResult(NewFriendsResult result) {

    }

    @Override
    public void showFriendGoldResult(FriendGoldResult result) {

    }
}
