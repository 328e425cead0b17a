/*
 * RecyclerView measured tall enough for all its rows, for use inside a scrolling parent.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表控件: 放在 ScrollView 中时显示全部行
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by AT_MOST with a very large size. The shift keeps
        // that size within the bits a MeasureSpec can hold, so the list may grow to its full
        // content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
