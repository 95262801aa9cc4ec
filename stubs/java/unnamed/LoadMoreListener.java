// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under the renamed name LoadMoreListener (same type as bix).
package unnamed;

/**
 * Implementers override b(RefreshHost), onLoadMore(RefreshContainer) or onLoadMore(RefreshView);
 * the call reaches whichever it is.
 */
public interface LoadMoreListener extends bix {
    default void b(RefreshHost refreshLayout) {
        onLoadMore((RefreshContainer) refreshLayout);
    }

    default void onLoadMore(RefreshContainer refreshLayout) {
        onLoadMore((RefreshView) refreshLayout);
    }

    default void onLoadMore(RefreshView refreshLayout) {
    }

    @Override
    default void b(bim refreshLayout) {
        b((RefreshHost) refreshLayout);
    }
}
