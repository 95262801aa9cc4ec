// Stand-in for com.bumptech.glide.request.RequestOptions (invented name): see unnamed.ir.
package unnamed;

public class ImageOptions extends ir<ImageOptions> {
}
