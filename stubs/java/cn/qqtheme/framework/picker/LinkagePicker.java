// Stand-in for the AndroidPicker library (not served by any registry here): picks a first-level
// item and one of its second-level items on two linked wheels. The type parameter is the data
// provider's type. Only two levels are shown, as the app uses it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class LinkagePicker<P extends LinkagePicker.DataProvider> extends PickerDialog {
    private final P provider;
    private int firstIndex;
    private int secondIndex;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;

    public LinkagePicker(Activity activity, P provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public int getSelectedFirstIndex() {
        return firstIndex;
    }

    public int getSelectedSecondIndex() {
        return secondIndex;
    }

    public Item getSelectedSecondItem() {
        return new Item(provider.provideSecondData(firstIndex).get(secondIndex));
    }

    @Override
    void addWheels(LinearLayout row) {
        firstWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                firstIndex = newVal;
                secondIndex = 0;
                refresh();
            }
        });
        secondWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                secondIndex = newVal;
            }
        });
    }

    @Override
    void refresh() {
        setLabels(firstWheel, provider.provideFirstData().toArray(new String[0]), firstIndex);
        setLabels(secondWheel, provider.provideSecondData(firstIndex).toArray(new String[0]), secondIndex);
    }

    /** Gives the names of each level. */
    public abstract static class DataProvider {
        public abstract List<String> provideFirstData();

        public abstract List<String> provideSecondData(int firstIndex);

        public abstract List<String> provideThirdData(int firstIndex, int secondIndex);

        public abstract boolean isOnlyTwo();
    }

    /** A picked item. */
    public static class Item {
        private final String name;

        Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
