/*
 * Inflates item_notice rows and fills each one's three text views from the matching NoticeItemBeen
 * in the caller's list. The list is not copied, so the owner must notify this adapter after
 * changing it. Taps go to the single listener set through setOnItemClickListener, or nowhere if
 * none is set.
 */
package com.garmenix.me.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.NoticeItemBeen;

import java.util.List;

/**
 * Notice and announcement rows: title, time and content. A tap reports the index bound here,
 * which is the index in the list even when XRecyclerView wraps this adapter with a header.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    Context mContext;
    List<NoticeItemBeen> mData;
    OnItemClickListener mListener;

    public NoticeAdapter(Context context, List<NoticeItemBeen> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses one view type for every row.
        return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, final int position) {
        NoticeItemBeen been = mData.get(position);
        holder.mtvTitle.setText(been.getTitle());
        holder.mtvTime.setText(been.getTime());
        holder.mtvContent.setText(been.getContent());
        // position is final and captured, and a fresh listener replaces the recycled one on each
        // bind, so a tap reports this bind's index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the list items; any header the wrapper adds is not included here.
        return mData.size();
    }

    static class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView mtvTitle;
        TextView mtvTime;
        TextView mtvContent;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            mtvTitle = itemView.findViewById(R.id.tv_title);
            mtvTime = itemView.findViewById(R.id.tv_time);
            mtvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
