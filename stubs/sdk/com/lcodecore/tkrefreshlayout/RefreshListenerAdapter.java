/*
 * Stand-in for TwinklingRefreshLayout's listener (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): overrides
 * what it needs of a pull to refresh and a load-more.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
