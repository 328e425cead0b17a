/*
 * Keeps one eagerly created holder whose init stores a Context that getContext later hands back.
 */
package com.talbenor.deal.d;

import android.content.Context;

/**
 * 保存 Application Context, 供工具类使用
 */
public class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    /**
     * Null until init runs, so getContext returns null before that; each later init call replaces
     * it.
     */
    private Context context;

    public static ServiceLocator getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
