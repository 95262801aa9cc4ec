// Stand-in for com.bumptech.glide.load.Transformation<Bitmap> (invented name): see unnamed.bm.
package unnamed;

public interface ImageTransformation extends bm {
}
