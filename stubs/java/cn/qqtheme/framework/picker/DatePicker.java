// Stand-in for the AndroidPicker library (not served by any registry here): picks a year, month and
// day within a range, on three wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Wheels are Android NumberPickers, unlike AndroidPicker's own wheel views; the picked date is
 * clamped into the range only on refresh().
 */
public class DatePicker extends PickerDialog {
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return String.format("%02d", month);
    }

    public String getSelectedDay() {
        return String.format("%02d", day);
    }

    @Override
    void addWheels(LinearLayout row) {
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = yearWheel.getValue();
                month = monthWheel.getValue();
                day = dayWheel.getValue();
                refresh();
            }
        };
        yearWheel = addWheel(row, listener);
        monthWheel = addWheel(row, listener);
        dayWheel = addWheel(row, listener);
    }

    /** Sets each wheel's bounds from the range and the wheels before it, then keeps what they show. */
    @Override
    void refresh() {
        year = setWheel(yearWheel, start[0], end[0], year);
        boolean atStart = year == start[0];
        boolean atEnd = year == end[0];
        month = setWheel(monthWheel, atStart ? start[1] : 1, atEnd ? end[1] : 12, month);
        // Days follow the clamped year and month: for year 2000 and month 2, the last day is 29.
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day = setWheel(dayWheel, atStart && month == start[1] ? start[2] : 1,
                atEnd && month == end[1] ? end[2] : days, day);
    }

    private static int setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        return wheel.getValue();
    }
}
