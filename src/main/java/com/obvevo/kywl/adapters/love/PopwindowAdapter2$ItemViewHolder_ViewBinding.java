/*
 * Binds the two view fields of a PopwindowAdapter2 item holder from its inflated row, and clears
 * them later. Construct it with the holder and its row view, then call unbind once when done.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class PopwindowAdapter2$ItemViewHolder_ViewBinding<T extends PopwindowAdapter2.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PopwindowAdapter2$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a view of the wrong type fails here, and the
        // quoted field name appears in the error message.
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgView = null;
        target.tvTitle = null;

        this.target = null;
    }
}
