// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under the renamed name LoadMoreCallback (same type as bix).
package unnamed;

public interface LoadMoreCallback extends bix {
    void onLoadMore(RefreshView refreshLayout);

    @Override
    default void b(bim refreshLayout) {
        onLoadMore((RefreshView) refreshLayout);
    }
}
