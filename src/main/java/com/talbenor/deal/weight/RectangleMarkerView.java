/*
 * Marker for the volume bar chart. It keeps the parent's index lookup, offset and layout, and only
 * changes the text to the day and its total volume.
 */
package com.talbenor.deal.weight;

import android.content.Context;

import com.talbenor.deal.bean.commodity.HistoryPriceBean;

import java.util.ArrayList;

/**
 * 成交量柱状图的标记: 选中日的成交量
 */
public class RectangleMarkerView extends DynamicMarkerView {

    public RectangleMarkerView(Context context, int layoutResource, ArrayList<HistoryPriceBean> historyPrices) {
        super(context, layoutResource, historyPrices);
    }

    @Override
    protected String describe(HistoryPriceBean bean) {
        // Replaces the parent's four price lines with one volume line.
        return bean.getDay() + "\n成交量: " + bean.getTotalCount();
    }
}
