// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under the renamed name OnLoadMoreListener (same type as bix).
package unnamed;

/**
 * Load-more listener. Three screens (MiaozhaoActivity, MiaozhaoActivity_b,
 * AIMentorCollectFragment) implement only this name, override onRefresh(RefreshLayout) and
 * register with srf.a(this); so this name also carries the refresh callback, and
 * SmartRefreshLayout.a(OnLoadMoreListener) registers the object for both. Each callback does
 * nothing unless the class overrides it.
 */
public interface OnLoadMoreListener extends bix, OnRefreshListener {
    default void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    default void b(bim refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
