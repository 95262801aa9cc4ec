// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class RoundTransform extends ge implements Transform {

    public RoundTransform(int roundingRadius) {
        super(roundingRadius);
    }
}
