// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class CornerTransformation extends ge implements ImageTransformation {

    public CornerTransformation(int roundingRadius) {
        super(roundingRadius);
    }
}
