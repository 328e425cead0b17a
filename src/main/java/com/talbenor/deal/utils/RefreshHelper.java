/*
 * Sets up a TwinklingRefreshLayout for pull-to-refresh only. Load-more is switched off, and the
 * caller's listener receives the refresh callbacks.
 */
package com.talbenor.deal.utils;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

/**
 * 下拉刷新: 交给调用者的监听, 加载更多由列表适配器负责
 */
public class RefreshHelper {

    public static void setupRefresh(Context context, TwinklingRefreshLayout layout, RefreshListenerAdapter listener) {
        layout.setEnableLoadmore(false);
        layout.setOnRefreshListener(listener);
    }
}
