// Stand-in for the AndroidPicker library (not served by any registry here): picks one of a list of
// strings on one wheel.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Shows the strings as labels on one Android NumberPicker, unlike AndroidPicker's own wheel view;
 * selectedIndex follows each wheel change.
 */
public class OptionPicker extends PickerDialog {
    private final String[] items;
    private int selectedIndex;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    @Override
    void addWheels(LinearLayout row) {
        wheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
            }
        });
    }

    @Override
    void refresh() {
        setLabels(wheel, items, selectedIndex);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items[selectedIndex];
    }
}
