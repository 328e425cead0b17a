/*
 * Base for the app's fragments. The view is inflated once and cached in rootView, so later
 * onCreateView calls return the same view without running setup again. Setup runs in this order:
 * initView, initListener, initData, then any event stored by keptUntilViewMade. That event is
 * handed to onEventReceived once the view exists.
 */
package com.talbenor.deal.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected View rootView;
    private Runnable pendingEvent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached rootView skips inflation and the whole init sequence when the fragment's view
        // is recreated.
        if (rootView == null) {
            context = getActivity();
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();

            initListener();
            initData();
            // Runs after initData, so a stored event sees initialized views and data.
            if (pendingEvent != null) {
                pendingEvent.run();
            }
        }
        return rootView;
    }

    // 接收事件
    public void onEventReceived(int type, String message, Object data) {
    }

    // 页面尚未创建时保存事件, 创建后再交给 onEventReceived
    protected boolean keptUntilViewMade(final int type, final String message, final Object data) {
        // Returns false once the view exists, meaning the caller should handle the event now.
        // Otherwise it keeps only the latest event; an earlier stored one is replaced.
        if (rootView != null) {
            return false;
        }
        pendingEvent = new Runnable() {
            @Override
            public void run() {
                onEventReceived(type, message, data);
            }
        };
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    // 初始化监听器
    public void initListener() {
    }

    // 初始化数据
    public void initData() {
    }
}
