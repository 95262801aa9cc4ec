// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class RoundedCornersTransform extends ge implements Transformation, ImageTransformation, ImageTransform {

    public RoundedCornersTransform(int roundingRadius) {
        super(roundingRadius);
    }
}
