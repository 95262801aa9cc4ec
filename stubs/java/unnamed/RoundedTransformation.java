// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class RoundedTransformation extends ge implements ImageTransformation {

    public RoundedTransformation(int roundingRadius) {
        super(roundingRadius);
    }
}
