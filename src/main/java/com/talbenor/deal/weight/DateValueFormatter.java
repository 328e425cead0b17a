/*
 * Axis formatter for MPAndroidChart that turns each axis value into an index into the date list.
 */
package com.talbenor.deal.weight;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * 图表X轴日期标签: 第x个值显示第x个日期
 */
public class DateValueFormatter implements IAxisValueFormatter {
    private ArrayList<String> dates;

    public DateValueFormatter(ArrayList<String> dates) {
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 shows dates[2] and -0.5 shows the first date. Any
        // other index outside the list gives an empty label.
        int index = (int) value;
        return index >= 0 && index < dates.size() ? dates.get(index) : "";
    }
}
