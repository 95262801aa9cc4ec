// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (invented name): see unnamed.ge.
package unnamed;

public class RoundedCorners extends ge implements Transformation {

    public RoundedCorners(int roundingRadius) {
        super(roundingRadius);
    }
}
