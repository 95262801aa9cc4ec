// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A view SmartRefreshLayout shows above its content while it is pulled down and refreshing. */
public interface RefreshHeader {
    View getView();

    /** Background colour first, then text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);
}
