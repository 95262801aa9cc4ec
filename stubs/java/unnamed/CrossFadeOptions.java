// Stand-in for com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions (invented name): see unnamed.gn.
package unnamed;

public class CrossFadeOptions extends gn {
}
