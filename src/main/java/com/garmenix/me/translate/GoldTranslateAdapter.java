package com.garmenix.me.translate;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;
import com.garmenix.entity.been.GoldTranslateBeen;
import com.garmenix.utils.NumberUtil;

import java.util.List;

/**
 * One row per day: that day's gold, its rate and the money it turned into.
 */
public class GoldTranslateAdapter extends BaseRecordAdapter<GoldTranslateBeen> {

    public GoldTranslateAdapter(Context context, List<GoldTranslateBeen> data) {
        super(context, data);
    }

    @Override
    protected void bind(RecordViewHolder holder, GoldTranslateBeen been) {
        holder.mtvTitle.setText(been.getCoins() + "金币  汇率" + been.getRate());
        holder.mtvTime.setText(been.getTime());
        holder.mtvAmount.setText("+" + NumberUtil.getMoneyNumber(been.getMoney()) + "元");
    }
}
