// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a chart drawing each data set as bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // looks this plain renderer does not have
    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * No value labels are drawn in this stub; the library draws each bar's value above or inside
     * the bar.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    protected float xSpace() {
        return getData().getBarWidth() / 2;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        float half = xSpace();
        for (int i = 0; i < visibleCount(set); i++) {
            Entry e = set.getEntryForIndex(i);
            canvas.drawRect(px(e.getX() - half), py(e.getY()), px(e.getX() + half), bottom(), paint);
        }
    }
}
