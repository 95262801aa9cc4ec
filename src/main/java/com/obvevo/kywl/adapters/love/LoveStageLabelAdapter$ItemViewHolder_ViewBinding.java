/*
 * Butter Knife binding for LoveStageLabelAdapter.ItemViewHolder. The constructor looks up the
 * tv_label view under the given root and assigns it to the holder's tvLabel. unbind clears that
 * field and the stored target, and a second call throws.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LoveStageLabelAdapter$ItemViewHolder_ViewBinding<T extends LoveStageLabelAdapter.ItemViewHolder>
        implements Unbinder {

    protected T target;

    @UiThread
    public LoveStageLabelAdapter$ItemViewHolder_ViewBinding(T target, View findRequiredView) {
        this.target = target;

        // findRequiredViewAsType fails if tv_label is missing or is not a TextView, and it names
        // the field in the error.
        target.tvLabel = Utils.findRequiredViewAsType(findRequiredView, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check makes a repeated unbind an error.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvLabel = null;

        this.target = null;
    }
}
