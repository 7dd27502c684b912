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

import com.garmenix.R;
import com.garmenix.application.MyApplication;
import com.garmenix.base.BaseFragment;
import com.garmenix.entity.been.UserHomeBeen;

/**
 * How inviting apprentices pays, with a way to show one's income.
 */
public class InviteApprenticeFragment extends BaseFragment {
    @BindView(R.id.rcy_data)
    RecyclerView mRcy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_apprentice, container, false);
        ButterKnife.bind(this, view);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcy.setAdapter(new InviteApprenticeAdapter(getContext()));
        return view;
    }

    /**
     * Opens the income poster with the signed-in user's invite code and money; the poster fetches
     * its own share link. The user is the one the Me tab loaded.
     */
    @OnClick(R.id.lay_share_income)
    void shareIncome() {
        UserHomeBeen user = MyApplication.getInstance().getUserBeen();
        ShareIncomeActivity.start(getContext(), user.getCode(), user.getMoney(), "");
    }
}
