// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): onRefresh is called on a pull down.
package com.lcodecore.tkrefreshlayout;

/**
 * Only onRefresh; the library has more callbacks.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
