// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.f = RefreshListenerAdapter): a() = onRefresh.
package com.lcodecore.tkrefreshlayout;

public abstract class f {
    public void a(TwinklingRefreshLayout refreshLayout) {
    }
}
