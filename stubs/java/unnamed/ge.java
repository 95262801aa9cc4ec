// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (obfuscated name; final in Glide, so a Transformation handing on to one).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.security.MessageDigest;

public class ge implements bm {
    private final RoundedCorners corners;

    public ge(int roundingRadius) {
        corners = new RoundedCorners(roundingRadius);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        return corners.transform(context, resource, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ge && corners.equals(((ge) o).corners);
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }
}
