/*
 * Shows gold that friends' reading earned. Each FriendGoldBeen fills one shared record row: the
 * nick as title, the time as given, and the coins as an amount.
 */
package com.garmenix.apprentice;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.FriendGoldBeen;

import java.util.List;

/**
 * Gold my friends' reading earned me.
 */
public class FriendGoldAdapter extends BaseRecordAdapter<FriendGoldBeen> {

    public FriendGoldAdapter(Context context, List<FriendGoldBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, FriendGoldBeen been) {
        holder.mtvTitle.setText(been.getNick());
        holder.mtvTime.setText(been.getTime());
        // The sign and the unit are added here, so a record with coins 25 reads "+25金币". A record
        // with 0 coins still shows "+0金币".
        holder.mtvAmount.setText("+" + been.getCoins() + "金币");
    }
}
