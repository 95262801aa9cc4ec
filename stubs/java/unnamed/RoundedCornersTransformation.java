// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class RoundedCornersTransformation extends ge implements Transformation, ImageTransformation {

    public RoundedCornersTransformation(int roundingRadius) {
        super(roundingRadius);
    }
}
