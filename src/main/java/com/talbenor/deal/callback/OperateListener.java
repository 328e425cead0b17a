/*
 * Callback carrying text, an id and an OperateType from an operation.
 */
package com.talbenor.deal.callback;

import com.talbenor.deal.bean.event.OperateType;

/**
 * 操作监听接口
 */

public interface OperateListener {
    void onOperate(String text, int id, OperateType type);
}
