// Stand-in for the AndroidPicker library (not served by any registry here): the dialog shared by the
// pickers, their wheels above a submit button. The button has no action of its own: the caller sets
// one and dismisses the picker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

abstract class PickerDialog {
    final Activity activity;
    private Dialog dialog;
    private Button submitButton;

    PickerDialog(Activity activity) {
        this.activity = activity;
    }

    /** Adds the wheels to the row, once. */
    abstract void addWheels(LinearLayout row);

    /** Moves the wheels to the kept selection. */
    abstract void refresh();

    public void show() {
        if (dialog == null) {
            LinearLayout row = new LinearLayout(activity);
            addWheels(row);
            submitButton = new Button(activity);
            submitButton.setText("确定");
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(row);
            layout.addView(submitButton);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
        }
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The submit button; it exists from the first show() on. */
    public Button getSubmitButton() {
        return submitButton;
    }

    NumberPicker addWheel(LinearLayout row, NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(listener);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    static void setLabels(NumberPicker wheel, String[] labels, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, index)));
    }
}
