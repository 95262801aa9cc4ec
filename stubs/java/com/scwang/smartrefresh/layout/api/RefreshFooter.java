// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A view SmartRefreshLayout shows below its content while it is pulled up and loading more. */
public interface RefreshFooter {
    View getView();

    /** Background colour first, then text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    void setNoMoreData(boolean noMoreData);
}
