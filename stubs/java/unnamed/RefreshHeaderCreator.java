// Stand-in for SmartRefreshLayout 1.x api.DefaultRefreshHeaderCreator under the renamed name RefreshHeaderCreator.
package unnamed;

import android.content.Context;

public interface RefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
