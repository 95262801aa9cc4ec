// Stand-in for com.bumptech.glide.load.Transformation<Bitmap> (obfuscated name): IS a Glide Transformation.
package unnamed;

import android.graphics.Bitmap;

public interface bm extends com.bumptech.glide.load.Transformation<Bitmap> {
}
