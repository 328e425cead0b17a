// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a labelled list of entries with its colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public List<T> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
