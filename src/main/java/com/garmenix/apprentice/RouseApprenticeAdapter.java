package com.garmenix.apprentice;

import android.content.Context;

import com.garmenix.base.BaseRecordAdapter;

import java.util.ArrayList;

/**
 * Apprentices who stopped reading, to be roused. MyApprenticeFragment never fills it, so it has
 * no rows.
 */
public class RouseApprenticeAdapter extends BaseRecordAdapter<Object> {

    public RouseApprenticeAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    protected void bind(RecordViewHolder holder, Object been) {

    }
}
