package unnamed;

import android.support.annotation.NonNull;

public abstract class TransitionBuilder<CHILD extends TransitionBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    private TransitionSource<? super TranscodeType> transitionOptions = DefaultTransitions.get();

    @NonNull
    public final CHILD transition(@NonNull TransitionSource<? super TranscodeType> transitionOptions) {
        this.transitionOptions = Checks.notNull(transitionOptions);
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
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    final TransitionSource<? super TranscodeType> getTransitionOptions() {
        return transitionOptions;
    }

    @SuppressWarnings("unchecked")
    private CHILD self() {
        return (CHILD) this;
    }
}
