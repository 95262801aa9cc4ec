// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout (library not served by any registry).
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners and creators see it; SmartRefreshLayout implements it. */
public interface RefreshLayout {
    /** Sets the header/footer colours from colour resources: background first, then text. */
    void setPrimaryColorIds(int... primaryColorIds);
}
