package com.garmenix.dialog;

import android.app.Dialog;
import android.content.Context;

import com.garmenix.R;

/**
 * A small spinner shown while a request runs.
 */
public class MyLoadingDialog extends Dialog {

    public MyLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
