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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            context = getActivity();
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();

            initListener();
            initData();
        }
        return rootView;
    }

    // 接收事件
    public void onEvent2(int id, String state, Object data) {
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
