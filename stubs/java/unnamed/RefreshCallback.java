// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name RefreshCallback (same type as biz).
package unnamed;

public interface RefreshCallback extends biz {
    void onRefresh(RefreshView refreshLayout);

    @Override
    default void a(bim refreshLayout) {
        onRefresh((RefreshView) refreshLayout);
    }
}
