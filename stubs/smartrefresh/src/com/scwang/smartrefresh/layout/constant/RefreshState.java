// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout 1.1.x): the
// states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
