package com.talbenor.deal.callback;

/**
 * 文本回调接口
 */

public interface TextCallback {

    /**
     * 开始更新文本
     */
   void onStart();

    /**
     * 更新文本消息
     */
    void onMessage(String message);
}
