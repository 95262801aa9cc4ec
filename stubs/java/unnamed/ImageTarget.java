// Stand-in for com.bumptech.glide.request.target.SimpleTarget (invented name): IS a SimpleTarget.
package unnamed;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget<Z> extends SimpleTarget<Z> {

    public abstract void onResourceReady(Z resource, ImageTransition<? super Z> transition);

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        onResourceReady(resource, ImageTransition.of(transition));
    }
}
