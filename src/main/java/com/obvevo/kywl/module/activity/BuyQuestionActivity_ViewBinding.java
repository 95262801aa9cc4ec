/*
 * Binds BuyQuestionActivity's back button, title, toolbar and content text to their views by id.
 * The back button gets a debouncing listener that calls the no-argument onViewClicked. unbind
 * nulls those fields, detaches the listener and clears the target, and calling it a second time
 * throws IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class BuyQuestionActivity_ViewBinding<T extends BuyQuestionActivity> implements Unbinder {
    protected T target;
    /**
     * Held so unbind can detach the listener from the back button.
     */
    private View backBtnView;

    @UiThread
    public BuyQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on because the handler takes no argument.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.tvContent1 = null;

        // Detaching the listener stops taps from reaching the activity after its fields are
        // cleared.
        backBtnView.setOnClickListener(null);
        backBtnView = null;

        this.target = null;
    }
}
