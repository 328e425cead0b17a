// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the bars of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    // icons are not drawn by this plain renderer
    public void setDrawIcons(boolean enabled) {
    }
}
