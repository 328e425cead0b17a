package com.talbenor.deal.weight;

import android.content.Context;

/**
 * 网格分隔线 (同DividerItemDecoration)
 */
public class GridDividerDecoration extends DividerItemDecoration {

    public GridDividerDecoration(Context context) {
        super(context);
    }
}
