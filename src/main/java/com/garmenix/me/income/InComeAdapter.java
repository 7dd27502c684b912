package com.garmenix.me.income;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.IncomeShowItemBeen;
import com.garmenix.utils.NumberUtil;

import java.util.ArrayList;

/**
 * Income records of one tab of InComeActivity.
 */
public class InComeAdapter extends BaseRecordAdapter<IncomeShowItemBeen> {
    /**
     * 1 shows amounts as money in fen, any other type as gold.
     */
    int mType;

    public InComeAdapter(Context context, ArrayList<IncomeShowItemBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, IncomeShowItemBeen been) {
        holder.mtvTitle.setText(been.getTitle());
        holder.mtvTime.setText(been.getTime());
        // The money tab also lists withdrawals, as negative amounts.
        String sign = been.getAmount() < 0 ? "-" : "+";
        int amount = Math.abs(been.getAmount());
        if (mType == 1) {
            holder.mtvAmount.setText(sign + NumberUtil.getMoneyNumber(amount) + "元");
        } else {
            holder.mtvAmount.setText(sign + amount + "金币");
        }
    }

    public void setType(int type) {
        mType = type;
    }
}
