/*
 * Wires the views of the invite-partners screen into the fields of an InvitePartnersActivity and
 * routes clicks on five of them to that activity's onViewClicked handlers. The constructor looks
 * each id up in the given source view, casts it and stores it on the target. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind reverses
 * this: it nulls the target's fields, detaches every listener it installed and then drops the
 * target, so it can run only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.eicky.ViewPagerGallery;

public class InvitePartnersActivity_ViewBinding<T extends InvitePartnersActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is what makes a second
     * unbind throw.
     */
    protected T target;

    /**
     * The five clickable views are kept here, apart from the target's fields, so that unbind can
     * remove the listeners they were given.
     */
    private View viewBackBtn;
    private View viewTvRule;
    private View viewLlWx;
    private View viewLlPyq;
    private View viewLlSaveLocal;

    /**
     * The target's bound fields are assigned directly, so they must be visible from this package.
     */
    @UiThread
    public InvitePartnersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn', method 'onViewClicked', and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back button calls both handler overloads, the no-argument one first;
                // removing either changes what the activity receives.
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call and is used for views
        // that get no listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", ViewPagerGallery.class);
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        viewLlWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onViewClicked'");
        target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
        viewLlPyq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_local, "field 'llSaveLocal' and method 'onViewClicked'");
        target.llSaveLocal = Utils.castView(view, R.id.ll_save_local, "field 'llSaveLocal'", LinearLayout.class);
        viewLlSaveLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last two views take no clicks, so nothing about them is kept apart from the target's
        // fields.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second call, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields means the activity object no longer refers to this
        // layout's views.
        target.backBtn = null;
        target.title = null;
        target.tvRule = null;
        target.toolBar = null;
        target.gallery = null;
        target.llWx = null;
        target.llPyq = null;
        target.llSaveLocal = null;
        target.indicator = null;
        target.tvDec = null;

        // Each listener is detached before the stored view is dropped, so these views stop calling
        // back into the target.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewLlWx.setOnClickListener(null);
        viewLlWx = null;
        viewLlPyq.setOnClickListener(null);
        viewLlPyq = null;
        viewLlSaveLocal.setOnClickListener(null);
        viewLlSaveLocal = null;

        // Cleared last, after all views are released, so the guard above rejects any later call.
        this.target = null;
    }
}
