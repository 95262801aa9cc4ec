// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (obfuscated name; also DiskCacheStrategy, CacheStrategy, DiskCachePolicy, ImagePlaceholders): its constants, of Glide's type.
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class co {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
    public static final DiskCacheStrategy ALL = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy NONE = DiskCacheStrategy.NONE;
    /** DiskCachePolicy.STRATEGY and ImagePlaceholders.DEFAULT: Glide's default strategy. */
    public static final DiskCacheStrategy STRATEGY = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
}
