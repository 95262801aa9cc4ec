// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under its obfuscated name bix.
package unnamed;

/**
 * The load-more listener SmartRefreshLayout calls. OnLoadMoreListener, LoadMoreListener and
 * LoadMoreCallback are the other names of it; they extend this type and forward b(bim) to their
 * own method names.
 */
public interface bix {
    /** onLoadMore */
    void b(bim refreshLayout);
}
