// Stand-in for com.bumptech.glide.load.resource.bitmap.FitCenter (invented name): see unnamed.fz.
package unnamed;

public class FitTransformation extends fz implements Transformation {
}
