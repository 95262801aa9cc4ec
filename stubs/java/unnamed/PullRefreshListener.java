// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name PullRefreshListener (same type as biz).
package unnamed;

/** Implementers override a(RefreshHost) or onRefresh(RefreshContainer); the call reaches whichever it is. */
public interface PullRefreshListener extends biz {
    default void a(RefreshHost refreshLayout) {
        onRefresh((RefreshContainer) refreshLayout);
    }

    default void onRefresh(RefreshContainer refreshLayout) {
    }

    @Override
    default void a(bim refreshLayout) {
        a((RefreshHost) refreshLayout);
    }
}
