// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): names the gesture a chart reports to its OnChartGestureListener.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { SINGLE_TAP }
}
