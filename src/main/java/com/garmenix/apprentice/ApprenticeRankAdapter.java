package com.garmenix.apprentice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmenix.R;

/**
 * Apprentices ranked by the gold they brought. No request feeds MyApprenticeFragment yet, so the list has no rows and the
 * fragment's no-apprentice panel stands in for it.
 */
public class ApprenticeRankAdapter extends RecyclerView.Adapter {
    Context mContext;

    public ApprenticeRankAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
