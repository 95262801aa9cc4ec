/*
 * Assigns the sent-message row's three view fields from its item view by id and sets them back to
 * null on unbind, following ButterKnife's Unbinder contract.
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

public class ChatSendViewHolder_ViewBinding<T extends ChatSendViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChatSendViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.tvContentMan = Utils.findRequiredViewAsType(source, R.id.tv_content_man, "field 'tvContentMan'", TextView.class);
        target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
        target.llMan = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContentMan = null;
        target.imgMan = null;
        target.llMan = null;

        this.target = null;
    }
}
