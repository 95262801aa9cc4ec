// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under its obfuscated name bim (library not served by any registry).
package unnamed;

/**
 * The refresh layout as its listeners and creators see it. RefreshLayout, RefreshContainer,
 * RefreshView and RefreshHost are the other names the code gives it; they all extend this type,
 * and SmartRefreshLayout implements every one of them.
 */
public interface bim {
    /** Sets the header/footer colours from colour resources: background first, then text. */
    void setPrimaryColorIds(int... primaryColorIds);
}
