// Stand-in for com.bumptech.glide.load.DecodeFormat (real name in package unnamed): see unnamed.bb.
package unnamed;

public class DecodeFormat extends bb {
}
