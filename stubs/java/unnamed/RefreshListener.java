// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name RefreshListener (same type as biz).
package unnamed;

/** Implementers override one of the two onRefresh spellings; the call reaches whichever it is. */
public interface RefreshListener extends biz {
    default void onRefresh(RefreshContainer refreshLayout) {
        onRefresh((RefreshView) refreshLayout);
    }

    default void onRefresh(RefreshView refreshLayout) {
    }

    @Override
    default void a(bim refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
    }
}
