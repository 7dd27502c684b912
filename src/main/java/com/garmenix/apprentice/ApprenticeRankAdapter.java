package com.garmenix.apprentice;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;

import java.util.ArrayList;

/**
 * Apprentices ranked by the gold they brought. MyApprenticeFragment never fills it, so it has no
 * rows.
 */
public class ApprenticeRankAdapter extends BaseRecordAdapter<Object> {

    public ApprenticeRankAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    protected void bind(RecordViewHolder holder, Object been) {

    }
}
