/*
 * Assigns the received-message row's three view fields from its item view by id and sets them back
 * to null on unbind, which is the contract of ButterKnife's Unbinder.
 */
package com.obvevo.kywl.module.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ChatAcceptViewHolder_ViewBinding<T extends ChatAcceptViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChatAcceptViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.imgWomen = Utils.findRequiredViewAsType(source, R.id.img_women, "field 'imgWomen'", ImageView.class);
        target.tvContentWomen = Utils.findRequiredViewAsType(source, R.id.tv_content_women, "field 'tvContentWomen'", TextView.class);
        target.llWomen = Utils.findRequiredViewAsType(source, R.id.ll_women, "field 'llWomen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgWomen = null;
        target.tvContentWomen = null;
        target.llWomen = null;

        this.target = null;
    }
}
