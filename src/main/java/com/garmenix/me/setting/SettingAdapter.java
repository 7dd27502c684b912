/*
 * Turns a list of SettingMenuBeen rows into RecyclerView rows. getItemViewType hands each row's
 * own type to onCreateViewHolder, which picks a layout. The holder looks up the two text views
 * once. onBindViewHolder fills them where they exist and sets a click that forwards the bound
 * position to the listener stored by setOnItemClickListener.
 */
package com.garmenix.me.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.callback.OnItemClickListener;
import com.garmenix.entity.been.SettingMenuBeen;

import java.util.List;

/**
 * Settings menu: type 1 rows are blank dividers, type 0 rows show a name and a value. A tap
 * reports the row's index in the list.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
    public static final int TYPE_DIVIDER = 1;

    Context mContext;
    List<SettingMenuBeen> mData;
    OnItemClickListener mListener;

    public SettingAdapter(Context context, List<SettingMenuBeen> data) {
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
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_DIVIDER falls to the menu layout, so an unknown type still
        // shows as a named row.
        int layout = viewType == TYPE_DIVIDER ? R.layout.item_setting_divider : R.layout.item_setting_menu;
        return new SettingViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingViewHolder holder, final int position) {
        SettingMenuBeen been = mData.get(position);
        if (holder.mtvName != null) {
            holder.mtvName.setText(been.getName());
            holder.mtvValue.setText(been.getValue());
        }
        // The listener is read at tap time, so one set after binding still gets the tap; the
        // position is the one captured when the row was bound.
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

    static class SettingViewHolder extends RecyclerView.ViewHolder {
        // both null on divider rows
        TextView mtvName;
        TextView mtvValue;

        public SettingViewHolder(View itemView) {
            super(itemView);
            // Both lookups give null when the inflated layout lacks these ids, which the check in
            // onBindViewHolder relies on.
            mtvName = itemView.findViewById(R.id.tv_name);
            mtvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
