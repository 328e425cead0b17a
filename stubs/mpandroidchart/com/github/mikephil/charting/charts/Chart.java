// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a plain chart view: keeps its data and axes, draws each
// data set, the x labels and the marker of a tapped value, or the no-data text.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * In this stub the legend and description are only kept and never drawn, unlike the library,
     * which draws both.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private Highlight highlight;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectedListener;
    /**
     * The no-data text defaults to empty in this stub, so an empty chart stays blank; the library
     * shows "No chart data available." by default.
     */
    private String noDataText = "";
    private int noDataTextColor = Color.BLACK;
    private boolean touchEnabled = true;
    private float phaseX = 1f, phaseY = 1f;
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // behaviour this plain renderer does not have
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    /** Selects the first of {@code highs}; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis, false);
    }

    private void animatePhase(int durationMillis, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (alongX) phaseX = (Float) animation.getAnimatedValue();
                else phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Half the room an entry takes along x (bars need it). */
    protected float xSpace() {
        return 0f;
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set);

    protected float px(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float py(float y) {
        return yMax == yMin ? bottom : bottom - (y - yMin) / (yMax - yMin) * (bottom - top) * phaseY;
    }

    protected float bottom() {
        return bottom;
    }

    /** How many entries of {@code set} the x animation shows by now. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * phaseX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        left = getPaddingLeft() + 8 * density;
        right = getWidth() - getPaddingRight() - 8 * density;
        top = getPaddingTop() + 8 * density;
        bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? 16 : 8) * density;
        xMin = data.getXMin() - xSpace();
        xMax = data.getXMax() + xSpace();
        // Only the left axis sets the y range in this stub and no y labels are drawn, whereas the
        // library draws the labels of both y axes and scales each data set by the axis it depends
        // on.
        yMin = axisLeft.getAxisMinimum(data.getYMin());
        yMax = axisLeft.getAxisMaximum(data.getYMax());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        if (xAxis.isEnabled()) drawXLabels(canvas);
        Entry e = highlight == null ? null : entryAt(highlight.getDataSetIndex(), highlight.getX());
        if (marker != null && e != null) {
            marker.refreshContent(e, highlight);
            marker.draw(canvas, px(e.getX()), py(e.getY()));
        }
    }

    private void drawXLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        float first = data.getXMin(), last = data.getXMax();
        float step = Math.max(xAxis.getGranularity(), (last - first) / Math.max(1, xAxis.getLabelCount() - 1));
        step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        for (float x = first; x <= last; x += step) {
            String label = xAxis.getValueFormatter() == null ? String.valueOf((int) x)
                    : xAxis.getValueFormatter().getFormattedValue(x, xAxis);
            canvas.drawText(label, px(x), getHeight() - getPaddingBottom() - 4 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private Entry entryAt(int dataSetIndex, float x) {
        if (data == null || dataSetIndex >= data.getDataSetCount()) return null;
        IDataSet<? extends Entry> set = data.getDataSetByIndex(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) return set.getEntryForIndex(i);
        }
        return null;
    }

    /** A tap selects the value of the first data set nearest to it along x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        if (gestureListener != null) gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        Entry nearest = null;
        if (data != null && data.getDataSetCount() > 0) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) nearest = e;
            }
        }
        // In this stub a second tap on the same value keeps it selected, whereas in the library a
        // tap on the value already highlighted clears the selection and reports onNothingSelected.
        highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), 0);
        invalidate();
        if (selectedListener != null) {
            if (nearest == null) selectedListener.onNothingSelected();
            else selectedListener.onValueSelected(nearest, highlight);
        }
        if (gestureListener != null) {
            gestureListener.onChartSingleTapped(event);
            gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        }
        return true;
    }
}
