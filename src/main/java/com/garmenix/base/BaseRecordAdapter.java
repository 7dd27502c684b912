/*
 * Base for the lists that share the item_record row. Subclasses supply only bind, which maps one
 * record onto a title, a time and an amount. Inflating rows, counting them and picking the record
 * for a position all happen here.
 */
package com.garmenix.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;

import java.util.List;

/**
 * A list of records in the item_record row: a title, a time and an amount.
 */
public abstract class BaseRecordAdapter<T> extends RecyclerView.Adapter<BaseRecordAdapter.RecordViewHolder> {
    protected Context mContext;
    /**
     * The caller's list is held by reference, not copied. Later changes to it reach the screen
     * only after the usual RecyclerView notify calls.
     */
    protected List<T> mData;

    public BaseRecordAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Fills the row's title, time and amount from one record.
     */
    protected abstract void bind(RecordViewHolder holder, T been);

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so RecyclerView can add the row itself.
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // The position indexes mData directly, so the count and the list must stay in step.
        bind(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three text views once per inflated row, and every later bind reuses them.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView mtvTitle;
        public TextView mtvTime;
        public TextView mtvAmount;

        RecordViewHolder(View itemView) {
            super(itemView);
            mtvTitle = itemView.findViewById(R.id.tv_record_title);
            mtvTime = itemView.findViewById(R.id.tv_record_time);
            mtvAmount = itemView.findViewById(R.id.tv_record_amount);
        }
    }
}
