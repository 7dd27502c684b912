/*
 * Dialog that shows a coin reward after registration; its confirm button dismisses it and then
 * calls an optional listener. It is shown from init during construction, so setNumber writes to
 * the text view that is already found. The listener is read only at click time, so setListener may
 * be called after construction.
 */
package com.garmenix.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garmenix.R;

public class RegisterSuccessDialog extends BaseDialog {

    Button mbtnSuccess;
    TextView mtvNumber;
    int number;
    OnClickListener listener;

    public RegisterSuccessDialog(Context context) {
        super(context);
        init();
    }

    public RegisterSuccessDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public void setNumber(int number) {
        this.number = number;
        // mtvNumber is set in init during construction, so the text normally updates right away;
        // the guard only covers the field still being null.
        if (mtvNumber != null) {
            mtvNumber.setText(this.number + "金币");
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        setDialogView(R.layout.dialog_register_success).setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimations(R.style.myDialogAnim).show();

        setCanceledOnTouchOutside(true);

        mbtnSuccess = findViewById(R.id.btn_submit);
        mtvNumber = findViewById(R.id.tv_reward_money);

        // number is still 0 here because init runs inside the constructor, so the text reads "0金币"
        // until setNumber is called.
        mtvNumber.setText(number + "金币");

        mbtnSuccess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * No-argument callback, fired after the dialog has already been dismissed.
     */
    public interface OnClickListener{
        public void onClick();
    }

}
