// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener (library not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The refresh listener SmartRefreshLayout calls when the content is pulled down and let go. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
