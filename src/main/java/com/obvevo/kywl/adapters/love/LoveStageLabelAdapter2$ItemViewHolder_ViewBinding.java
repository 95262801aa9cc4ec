/*
 * Butter Knife binding for LoveStageLabelAdapter2.ItemViewHolder. The constructor finds tv_label
 * under the given root and assigns it to the holder's tvLabel. unbind clears the field and drops
 * the target, so only the first unbind succeeds.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LoveStageLabelAdapter2$ItemViewHolder_ViewBinding<T extends LoveStageLabelAdapter2.ItemViewHolder>
        implements Unbinder {

    protected T target;

    @UiThread
    public LoveStageLabelAdapter2$ItemViewHolder_ViewBinding(T target, View findRequiredView) {
        this.target = target;

        // findRequiredViewAsType fails if tv_label is missing or is not a TextView, and it quotes
        // the field name in the error.
        target.tvLabel = Utils.findRequiredViewAsType(findRequiredView, R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target becomes null after the first unbind, so any later call throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvLabel = null;

        this.target = null;
    }
}
