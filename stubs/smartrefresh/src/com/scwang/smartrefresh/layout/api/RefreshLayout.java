// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout 1.1.x):
// what a listener may call back on the layout that refreshed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);
}
