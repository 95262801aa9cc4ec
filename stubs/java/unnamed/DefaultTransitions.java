// Stand-in for com.bumptech.glide.request.transition.NoTransition (invented name): get() hands on to NoTransition.getFactory().
package unnamed;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DefaultTransitions {

    public static <R> TransitionSource<R> get() {
        TransitionFactory<R> factory = NoTransition.getFactory();
        return factory::build;
    }
}
