/*
 * Chart marker that shows the price record for a highlighted point as multi-line text in the
 * layout's tv_content view. refreshContent picks the record by the entry's x value, describe turns
 * it into text and is the hook subclasses override, and getOffset places the marker.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.commodity.HistoryPriceBean;

import java.util.ArrayList;

/**
 * 价格走势图的标记: 选中日的开盘, 最高, 最低, 收盘价
 */
public class DynamicMarkerView extends MarkerView {
    private TextView contentView;
    private ArrayList<HistoryPriceBean> historyPrices;

    public DynamicMarkerView(Context context, int layoutResource, ArrayList<HistoryPriceBean> historyPrices) {
        super(context, layoutResource);
        this.historyPrices = historyPrices;
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is used as a list index, so entries must sit at x = 0, 1, 2… in
        // historyPrices order; an x outside the list leaves the previous text shown.
        int index = (int) e.getX();
        if (index >= 0 && index < historyPrices.size()) {
            contentView.setText(describe(historyPrices.get(index)));
        }
        // Called after setText, so the marker is laid out with the new text.
        super.refreshContent(e, highlight);
    }

    protected String describe(HistoryPriceBean bean) {
        return bean.getDay() + "\n开盘: " + bean.getDayStart() + "\n最高: " + bean.getDayMax()
                + "\n最低: " + bean.getDayMin() + "\n收盘: " + bean.getDayEnd();
    }

    @Override
    public MPPointF getOffset() {
        // Minus half the width and minus the full height centre the marker horizontally just above
        // the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
