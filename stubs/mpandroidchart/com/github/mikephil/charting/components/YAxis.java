// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a y axis; the left one sets the drawn value range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    // placement and spacing this plain renderer does not draw
    public void setPosition(YAxisLabelPosition position) {
    }

    public void setSpaceTop(float percent) {
    }

    /**
     * This is ignored here, while in MPAndroidChart it turns on a line at zero.
     */
    public void setDrawZeroLine(boolean enabled) {
    }
}
