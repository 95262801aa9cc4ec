// Stand-in for com.bumptech.glide.request.transition.TransitionFactory (invented name): IS a Glide TransitionFactory.
package unnamed;

import com.bumptech.glide.request.transition.TransitionFactory;

public interface TransitionSource<R> extends TransitionFactory<R> {
}
