// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name RefreshContainer (same type as bim).
package unnamed;

public interface RefreshContainer extends bim {
}
