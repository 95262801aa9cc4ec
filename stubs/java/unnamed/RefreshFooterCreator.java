// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshFooterCreator under the renamed name RefreshFooterCreator.
package unnamed;

import android.content.Context;

public interface RefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
