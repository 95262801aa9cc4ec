// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadmoreListener (library not served by any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Both listeners in one; SmartRefreshLayout.setOnRefreshLoadmoreListener registers the object for
 * both. Three screens (MiaozhaoActivity, MiaozhaoActivity_b, AIMentorCollectFragment) override
 * only onRefresh and switch load-more off, so onLoadmore does nothing here unless a class
 * overrides it.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
    @Override
    default void onLoadmore(RefreshLayout refreshlayout) {
    }
}
