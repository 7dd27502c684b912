/*
 * Lists friends who joined through the user's invite. Each NewFriendBeen fills the shared record
 * row with its nick and time.
 */
package com.garmenix.apprentice;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.NewFriendBeen;

import java.util.List;

/**
 * Friends who joined with my invite code, newest first.
 */
public class NewFriendsAdapter extends BaseRecordAdapter<NewFriendBeen> {

    public NewFriendsAdapter(Context context, List<NewFriendBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, NewFriendBeen been) {
        holder.mtvTitle.setText(been.getNick());
        holder.mtvTime.setText(been.getTime());
        // A new friend has no amount, so that column is set empty rather than left with whatever
        // the row already held.
        holder.mtvAmount.setText("");
    }
}
