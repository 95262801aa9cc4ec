// Stand-in for com.bumptech.glide.load.resource.bitmap.FitCenter (obfuscated name): IS Glide's FitCenter.
package unnamed;

public class fz extends com.bumptech.glide.load.resource.bitmap.FitCenter implements bm {
}
