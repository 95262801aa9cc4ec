// Stand-in for SmartRefreshLayout 1.x constant.RefreshState (library not served by any registry).
package com.scwang.smartrefresh.layout.constant;

/** The states SmartRefreshLayout passes to its header and footer. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
