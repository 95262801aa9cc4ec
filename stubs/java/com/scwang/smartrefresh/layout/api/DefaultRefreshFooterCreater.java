// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshFooterCreater (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
