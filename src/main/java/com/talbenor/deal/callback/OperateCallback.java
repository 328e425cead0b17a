package com.talbenor.deal.callback;

import com.talbenor.deal.bean.enums.OperateType;

/**
 * 操作回调接口
 */

public interface OperateCallback {
    /**
     * 执行操作
     */
    void onOperate(String text,int position, OperateType type);
}
