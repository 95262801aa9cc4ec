// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshHeaderCreater (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
