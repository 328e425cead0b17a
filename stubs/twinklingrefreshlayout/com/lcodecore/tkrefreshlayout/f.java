// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.f = RefreshListenerAdapter): a() = onRefresh, b() = onLoadMore.
package com.lcodecore.tkrefreshlayout;

public abstract class f {
    public void a(TwinklingRefreshLayout refreshLayout) {
    }

    public void b(TwinklingRefreshLayout refreshLayout) {
    }
}
