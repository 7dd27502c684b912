package com.garmenix.me.income;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.entity.been.IncomeShowItemBeen;
import com.garmenix.utils.NumberUtil;

import java.util.ArrayList;

/**
 * Income records of one tab of InComeActivity.
 */
public class InComeAdapter extends RecyclerView.Adapter<InComeAdapter.RecordViewHolder> {
    public static final int TYPE_GOLD = 0;
    public static final int TYPE_MONEY = 1;
    Context mContext;
    ArrayList<IncomeShowItemBeen> mData;
    /**
     * TYPE_MONEY shows amounts as money in fen, TYPE_GOLD as gold.
     */
    int mType = TYPE_GOLD;

    public InComeAdapter(Context context, ArrayList<IncomeShowItemBeen> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        IncomeShowItemBeen been = mData.get(position);
        holder.mtvTitle.setText(been.getTitle());
        holder.mtvTime.setText(been.getTime());
        // The money tab also lists withdrawals, as negative amounts.
        String sign = been.getAmount() < 0 ? "-" : "+";
        int amount = Math.abs(been.getAmount());
        if (mType == TYPE_MONEY) {
            holder.mtvAmount.setText(sign + NumberUtil.getMoneyNumber(amount) + "元");
        } else {
            holder.mtvAmount.setText(sign + amount + "金币");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setType(int type) {
        mType = type;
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
