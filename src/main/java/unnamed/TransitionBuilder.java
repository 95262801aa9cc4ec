/*
 * Self-typed builder base that stores a Glide TransitionFactory, starting as NoTransition.
 * transition replaces the factory and returns the subclass type for chaining, and copy makes a
 * shallow Object.clone copy that shares the same factory.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Preconditions;

public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    private TransitionFactory<? super TranscodeType> transitionOptions = NoTransition.getFactory();

    @NonNull
    public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transitionOptions) {
        // checkNotNull throws NullPointerException on null, so the stored factory is never null.
        this.transitionOptions = Preconditions.checkNotNull(transitionOptions);
        return self();
    }

    @Override
    @SuppressWarnings("CloneDoesntCallSuperClone")
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @SuppressWarnings("unchecked")
    public final CHILD copy() {
        try {
            // This cannot fail because the class implements Cloneable; the catch only satisfies
            // the checked exception.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    final TransitionFactory<? super TranscodeType> getTransitionOptions() {
        return transitionOptions;
    }

    @SuppressWarnings("unchecked")
    private CHILD self() {
        // The unchecked cast relies on each subclass passing itself as CHILD.
        return (CHILD) this;
    }
}
