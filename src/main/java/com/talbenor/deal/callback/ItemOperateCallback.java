/*
 * Callback for operations performed on an item.
 */
package com.talbenor.deal.callback;

import android.view.View;

import com.talbenor.deal.bean.enums.OperateType;

/**
 * item操作回调
 */

public interface ItemOperateCallback {

    /**
     * Position identifies the item and type tells which operation was performed.
     */
    void onItemOperate(View view,int position, OperateType type);
}
