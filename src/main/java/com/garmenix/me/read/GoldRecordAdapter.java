/*
 * Fills BaseRecordAdapter's title, time and amount views from each IncomeShowItemBeen. It always
 * prefixes the amount with a plus sign and shows it in gold, e.g. 30 shows as "+30金币".
 */
package com.garmenix.me.read;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.IncomeShowItemBeen;

import java.util.List;

/**
 * Reading reward records: what was read, when, and the gold it earned.
 */
public class GoldRecordAdapter extends BaseRecordAdapter<IncomeShowItemBeen> {

    public GoldRecordAdapter(Context context, List<IncomeShowItemBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, IncomeShowItemBeen been) {
        holder.mtvTitle.setText(been.getTitle());
        holder.mtvTime.setText(been.getTime());
        holder.mtvAmount.setText("+" + been.getAmount() + "金币");
    }
}
