// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name RefreshView (same type as bim).
package unnamed;

public interface RefreshView extends bim {
}
