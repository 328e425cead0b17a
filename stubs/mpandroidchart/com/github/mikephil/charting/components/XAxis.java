// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): the x axis; its labels are drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * The position is ignored in this stub, while MPAndroidChart stores it.
     */
    public void setPosition(XAxisPosition position) {
    }
}
