package com.garmenix.me.translate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.entity.been.GoldTranslateBeen;
import com.garmenix.utils.NumberUtil;

import java.util.List;

/**
 * One row per day: that day's gold, its rate and the money it turned into.
 */
public class GoldTranslateAdapter extends RecyclerView.Adapter<GoldTranslateAdapter.RecordViewHolder> {
    Context mContext;
    List<GoldTranslateBeen> mData;

    public GoldTranslateAdapter(Context context, List<GoldTranslateBeen> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        GoldTranslateBeen been = mData.get(position);
        holder.mtvTitle.setText(been.getCoins() + "金币  汇率" + been.getRate());
        holder.mtvTime.setText(been.getTime());
        holder.mtvAmount.setText("+" + NumberUtil.getMoneyNumber(been.getMoney()) + "元");
    }

    @Override
    public int getItemCount() {
        return mData.size();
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
