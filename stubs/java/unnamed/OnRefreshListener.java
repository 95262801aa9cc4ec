// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name OnRefreshListener (same type as biz).
package unnamed;

public interface OnRefreshListener extends biz {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void a(bim refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
