/*
 * Callback reporting the scroll progress of a view.
 */
package com.talbenor.deal.callback;

/**
 * 视图滑动回调
 */

public interface ScrollCallback {

    /**
     * Receives the total length and the finished amount.
     */
    void onProgress(int length,int finished);
}
