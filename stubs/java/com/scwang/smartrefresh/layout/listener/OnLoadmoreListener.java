// Stand-in for SmartRefreshLayout 1.x listener.OnLoadmoreListener (library not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The load-more listener SmartRefreshLayout calls when the content is pulled up at its end. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
