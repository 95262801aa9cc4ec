// Stand-in for com.bumptech.glide.load.DataSource (obfuscated name; an enum can't be extended, so the same constants).
package unnamed;

import com.bumptech.glide.load.DataSource;

public enum ba {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE;

    static ba of(DataSource dataSource) {
        return dataSource == null ? null : valueOf(dataSource.name());
    }
}
