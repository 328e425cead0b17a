/*
 * Callback carrying a view, an id and an OperateType from an operation.
 */
package com.talbenor.deal.callback;

import android.view.View;

import com.talbenor.deal.bean.event.OperateType;

/**
 * 操作监听接口
 */

public interface ViewOperateListener {
    void onOperate(View view, int id, OperateType type);
}
