// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name RefreshHost (same type as bim).
package unnamed;

public interface RefreshHost extends bim {
}
