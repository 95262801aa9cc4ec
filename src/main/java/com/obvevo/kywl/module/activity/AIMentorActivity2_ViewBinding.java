/*
 * Binds the AIMentorActivity2 layout's views to the activity's fields and sends back-button taps
 * to its onViewClicked(). unbind() undoes this: it nulls the fields, removes the listener and
 * clears target, so it can run only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AIMentorActivity2_ViewBinding<T extends AIMentorActivity2> implements Unbinder {
    /**
     * Activity whose fields get filled. It is set to null by unbind(), which is how a second
     * unbind() is detected.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener set on it.
     */
    private View backView;

    @UiThread
    public AIMentorActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If no view with this id exists under source, the lookup throws, and this description
        // goes into the exception message.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a tap that arrives before the previous tap has been
        // handled, so a quick double tap runs onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.srf = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;

        // Removing the listener stops a later tap from reaching an activity whose bindings are
        // cleared.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
