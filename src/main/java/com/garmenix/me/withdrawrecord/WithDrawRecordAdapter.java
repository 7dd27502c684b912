/*
 * Fills the shared record row for a withdrawal: the state text goes in the title, then the time,
 * then the money formatted by NumberUtil with a yuan suffix.
 */
package com.garmenix.me.withdrawrecord;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.WithDrawRecordBeen;
import com.garmenix.utils.NumberUtil;

import java.util.List;

/**
 * Withdrawals with their state, time and money.
 */
public class WithDrawRecordAdapter extends BaseRecordAdapter<WithDrawRecordBeen> {

    public WithDrawRecordAdapter(Context context, List<WithDrawRecordBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, WithDrawRecordBeen been) {
        holder.mtvTitle.setText(been.getStatus());
        holder.mtvTime.setText(been.getTime());
        // No leading sign is added here, unlike the plus on gold exchange rows.
        holder.mtvAmount.setText(NumberUtil.getMoneyNumber(been.getMoney()) + "元");
    }
}
