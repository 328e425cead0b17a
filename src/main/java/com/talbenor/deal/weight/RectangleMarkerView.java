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
 * 成交量柱状图的标记: 选中日的成交量
 */
public class RectangleMarkerView extends MarkerView {
    private TextView contentView;
    private ArrayList<HistoryPriceBean> historyPrices;

    public RectangleMarkerView(Context context, int layoutResource, ArrayList<HistoryPriceBean> historyPrices) {
        super(context, layoutResource);
        this.historyPrices = historyPrices;
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        if (index >= 0 && index < historyPrices.size()) {
            HistoryPriceBean bean = historyPrices.get(index);
            contentView.setText(bean.getDay() + "\n成交量: " + bean.getTotalCount());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
