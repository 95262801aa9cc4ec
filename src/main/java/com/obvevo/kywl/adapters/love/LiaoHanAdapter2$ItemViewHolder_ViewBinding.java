/*
 * Fills the tv_title and tv_dec fields of a LiaoHanAdapter2.ItemViewHolder from a row view and
 * sets them back to null on unbind. Both views must exist as TextViews when the binding is built.
 * A second unbind finds the target already null and throws IllegalStateException.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LiaoHanAdapter2$ItemViewHolder_ViewBinding<T extends LiaoHanAdapter2.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LiaoHanAdapter2$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDec = null;

        // Dropping the target marks the binding cleared, which the null check above relies on.
        this.target = null;
    }
}
