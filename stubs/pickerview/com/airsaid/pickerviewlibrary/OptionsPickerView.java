// Stand-in for Airsaid PickerView (com.airsaid.pickerviewlibrary): OptionsPickerView, a one-wheel picker over a
// list that reports the chosen index to its listener.
package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final NumberPicker wheel;
    private OnOptionsSelectListener listener;
    private int itemCount;

    public OptionsPickerView(Context context) {
        super(context);
        wheel = addWheel(0, 0, 0);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** The items are shown as their toString(). */
    public void setPicker(ArrayList<?> items) {
        itemCount = items.size();
        String[] labels = new String[Math.max(1, itemCount)];
        labels[0] = "";
        for (int i = 0; i < itemCount; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && itemCount > 0) {
            // Only one wheel is built, so options2 and options3 always come back as 0, unlike the
            // library, which can link up to three wheels.
            listener.onOptionsSelect(wheel.getValue(), 0, 0);
        }
    }
}
