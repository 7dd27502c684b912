/*
 * Displays a fixed list of four rows in a RecyclerView. The first three rows inflate the invite
 * item layout, and the last row inflates a bottom layout. getItemViewType chooses the row type
 * from the position, and onCreateViewHolder uses that type to pick the holder and layout.
 */
package com.garmenix.apprentice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmenix.R;

public class InviteApprenticeAdapter extends RecyclerView.Adapter{
    Context mContext;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_BOTTOM = 1;
    public InviteApprenticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_NORMAL falls through to the bottom layout and holder.
        if (viewType == TYPE_NORMAL) {
            return new InviteApprenticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invite_apprentice, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * With getItemCount returning 4, positions 0, 1 and 2 map to TYPE_NORMAL and position 3 maps
     * to TYPE_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        // The last position is always the bottom row.
        return position == getItemCount() - 1 ? TYPE_BOTTOM : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    static class InviteApprenticeViewHolder extends RecyclerView.ViewHolder{

        public InviteApprenticeViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder{
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
