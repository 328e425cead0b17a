package com.talbenor.deal.base;

import android.view.View;

/**
 * BaseHolderAdapter 使用的 item 视图 holder 基类
 */
public class ViewHolder {
    /**
     * Base type for the holders BaseHolderAdapter keeps in row tags. It stores nothing itself.
     */
    public ViewHolder(View itemView) {
    }
}
