// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the selected value of a chart.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        // The y value is dropped in this stub, while MPAndroidChart keeps it and returns it from
        // getY.
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
