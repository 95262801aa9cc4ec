// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (invented name): see unnamed.co.
package unnamed;

public class DiskCachePolicy extends co {
}
