// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name RefreshLayout (same type as bim).
package unnamed;

public interface RefreshLayout extends bim {
}
