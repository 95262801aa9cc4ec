/*
 * Binds YinyuanOrderActivity's views for ButterKnife. The constructor looks up each required view
 * by id in the source hierarchy, casts it, and assigns it to the activity's field. It also wires
 * the back button to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * every field, removes the click listener, and marks the binding as cleared.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YinyuanOrderActivity_ViewBinding<T extends YinyuanOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View viewBackBtn;

    @UiThread
    public YinyuanOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing id fails with a message
        // saying which binding broke.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so finish is not triggered more
        // than once by a double tap.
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
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of working on
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.srf = null;
        target.llNoData = null;

        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;

        // Cleared last because it is the marker that the check above relies on.
        this.target = null;
    }
}
