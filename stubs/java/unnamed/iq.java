// Stand-in for com.bumptech.glide.request.RequestListener (obfuscated name, with the obfuscated callbacks a(..)): IS a Glide RequestListener.
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface iq<R> extends RequestListener<R> {

    /** onLoadFailed */
    boolean a(cv e, Object model, jc<R> target, boolean isFirstResource);

    /** onResourceReady */
    boolean a(R resource, Object model, jc<R> target, ba dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return a(e == null ? null : new cv(e), model, jc.of(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, jc.of(target), ba.of(dataSource), isFirstResource);
    }
}
