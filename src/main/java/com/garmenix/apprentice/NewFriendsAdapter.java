package com.garmenix.apprentice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.entity.been.NewFriendBeen;

import java.util.List;

/**
 * Friends who joined with my invite code, newest first.
 */
public class NewFriendsAdapter extends RecyclerView.Adapter<NewFriendsAdapter.RecordViewHolder> {
    Context mContext;
    List<NewFriendBeen> mData;

    public NewFriendsAdapter(Context context, List<NewFriendBeen> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        NewFriendBeen been = mData.get(position);
        holder.mtvTitle.setText(been.getNick());
        holder.mtvTime.setText(been.getTime());
        holder.mtvAmount.setText("");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView mtvTitle;
        TextView mtvTime;
        TextView mtvAmount;

        RecordViewHolder(View itemView) {
            super(itemView);
            mtvTitle = (TextView) itemView.findViewById(R.id.tv_record_title);
            mtvTime = (TextView) itemView.findViewById(R.id.tv_record_time);
            mtvAmount = (TextView) itemView.findViewById(R.id.tv_record_amount);
        }
    }
}
