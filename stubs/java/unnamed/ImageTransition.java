// Stand-in for DrawableTransitionOptions (new ImageTransition().crossFade/duration, see unnamed.gn) and for com.bumptech.glide.request.transition.Transition (ImageTarget's parameter).
package unnamed;

import com.bumptech.glide.request.transition.Transition;

/** One name, two uses in the app: cross-fade options, and the Transition handed to ImageTarget. */
public class ImageTransition<R> extends gn implements Transition<R> {
    private final Transition<R> transition;

    public ImageTransition() {
        this.transition = null;
    }

    ImageTransition(Transition<R> transition) {
        this.transition = transition;
    }

    static <R> ImageTransition<R> of(Transition<R> transition) {
        return transition == null ? null : new ImageTransition<>(transition);
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        return transition != null && transition.transition(current, adapter);
    }
}
