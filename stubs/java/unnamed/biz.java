// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under its obfuscated name biz.
package unnamed;

/**
 * The refresh listener SmartRefreshLayout calls. OnRefreshListener, RefreshListener,
 * PullRefreshListener and RefreshCallback are the other names of it; they extend this type and
 * forward a(bim) to their own method names.
 */
public interface biz {
    /** onRefresh */
    void a(bim refreshLayout);
}
