/*
 * Callback fired when a selected index changes from one value to another.
 */
package com.talbenor.deal.callback;

/**
 * 索引变化回调
 */

public interface IndexListener {
    void onIndexChanged(int lastIndex, int index);
}
