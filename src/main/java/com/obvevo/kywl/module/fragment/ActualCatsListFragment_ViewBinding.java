/*
 * Binds ActualCatsListFragment's views to its fields by resource id and sends img_refresh clicks
 * to onViewClicked; unbind clears those fields and the listener.
 */
package com.obvevo.kywl.module.fragment;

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

public class ActualCatsListFragment_ViewBinding<T extends ActualCatsListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View imgRefreshView;

    @UiThread
    public ActualCatsListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, this throws an exception that names
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
        target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
        imgRefreshView = view;
        // The debouncing listener drops a tap that follows another too quickly, so one burst of
        // taps runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.srf = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;
        target.imgRefresh = null;

        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;

        this.target = null;
    }
}
