/*
 * Dialog that announces a new app version and lets the user open its download URL in another app
 * through ACTION_VIEW. Views are bound in init, but the text and the button wiring happen in
 * show(), after super.show(), using the VersionBeen set beforehand. If no version was set,
 * showInfoView returns early and the layout is shown as it is. An optional value of 0 shows only
 * the forced-update button, and any other value shows the update and cancel buttons.
 */
package com.garmenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garmenix.R;
import com.garmenix.entity.been.VersionBeen;
import com.garmenix.utils.UpdateApkUtil;

/**
 * 更新提示
 */
public class UpdateDialog extends Dialog {

    Button mbtnMustUpdate;
    Button mbtnSubmit;
    Button mbtnCancel;
    TextView mtvContent;

    VersionBeen mVersionInfo;

    UpdateApkUtil.OnUpdateListener mListener;

    public UpdateDialog(Context context) {
        super(context);
        init(context);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public void setVersionInfo(VersionBeen versionInfo) {
        this.mVersionInfo = versionInfo;
    }

    public void setListener(UpdateApkUtil.OnUpdateListener listener) {
        this.mListener = listener;
    }

    private void init(Context context) {
        // Neither the back key nor an outside tap closes this dialog; in the optional case only
        // the cancel button dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mbtnMustUpdate = findViewById(R.id.btn_submit);
        mbtnSubmit = findViewById(R.id.btn_optional_submit);
        mbtnCancel = findViewById(R.id.btn_optional_cancel);

        mtvContent = findViewById(R.id.tv_content);
    }

    private void showInfoView() {
        if ((null == mVersionInfo) || (null == mbtnSubmit)) {
            return;
        }
        // For example, optional 1 shows the update and cancel pair, while 0 leaves the user just
        // the single forced-update button.
        if (mVersionInfo.getOptional() == 0) {
            // 强制更新
            mbtnMustUpdate.setVisibility(View.VISIBLE);
            mbtnCancel.setVisibility(View.GONE);
            mbtnSubmit.setVisibility(View.GONE);
        } else {// 以后再说
            mbtnMustUpdate.setVisibility(View.GONE);
            mbtnSubmit.setVisibility(View.VISIBLE);
            mbtnCancel.setVisibility(View.VISIBLE);
        }
        mtvContent.setText(mVersionInfo.getDesc());
        // Both update buttons only open the URL and never dismiss, so after a forced update the
        // dialog stays on screen.
        mbtnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadByWeb(mVersionInfo.getUrl());
            }
        });
        mbtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setListener must be called before the cancel button is tapped, because mListener
                // is used here without a null check.
                mListener.cancelUpdate();
                dismiss();
            }
        });
        mbtnMustUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadByWeb(mVersionInfo.getUrl());
            }
        });
    }

    @Override
    public void show() {
        // setVersionInfo must be called before show(); changing it later does not refresh the
        // views until show() runs again.
        super.show();
        showInfoView();
    }

    private void downloadByWeb(String url) {

        // Any exception, such as no app being able to open the URL, is swallowed, and the dialog
        // stays open.
        try {
            Log.i("gaoUrl", url);
            // Execute the intent.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            getContext().startActivity(intent);
        } catch (Exception e) {
        }

    }

}
