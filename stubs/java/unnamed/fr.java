// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterCrop (obfuscated name): IS Glide's CenterCrop.
package unnamed;

public class fr extends com.bumptech.glide.load.resource.bitmap.CenterCrop implements bm {
}
