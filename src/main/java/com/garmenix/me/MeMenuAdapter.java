/*
 * Builds a RecyclerView list from the caller's MeMenuBeen items. Each item's getType picks the
 * layout, and the row shows the item's menu text plus its icon where the layout has one. Taps go
 * to the single OnItemClickListener set through setOnItemClickListener, if there is one. The list
 * is not copied, so changes to it need a notify on this adapter before they show.
 */
package com.garmenix.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.MeMenuBeen;

import java.util.List;

/**
 * Me menu: type 1 rows are section headers, type 0 rows are entries with an icon. A tap on either
 * reports the row's index in the list.
 */
public class MeMenuAdapter extends RecyclerView.Adapter<MeMenuAdapter.MenuViewHolder> {
    /**
     * Any other type value uses the entry layout.
     */
    public static final int TYPE_HEADER = 1;

    Context mContext;
    List<MeMenuBeen> mData;
    OnItemClickListener mListener;

    public MeMenuAdapter(Context context, List<MeMenuBeen> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than TYPE_HEADER gets the entry layout, not just 0.
        int layout = viewType == TYPE_HEADER ? R.layout.item_me_menu_header : R.layout.item_me_menu;
        return new MenuViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        MeMenuBeen been = mData.get(position);
        holder.mtvMenu.setText(been.getMenu());
        // Skipping the icon is what keeps header rows from failing here.
        if (holder.mivIcon != null) {
            holder.mivIcon.setImageResource(been.getIc());
        }
        // Each bind replaces the recycled view's old listener, so a tap reports the position from
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView mtvMenu;
        // null on header rows
        ImageView mivIcon;

        public MenuViewHolder(View itemView) {
            super(itemView);
            mtvMenu = itemView.findViewById(R.id.tv_menu);
            // Left null when the inflated layout has no iv_icon.
            mivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
