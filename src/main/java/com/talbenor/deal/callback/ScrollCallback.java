package com.talbenor.deal.callback;

/**
 * 视图滑动回调
 */

public interface ScrollCallback {

    void onScrolled(int dx,int dy);
}
