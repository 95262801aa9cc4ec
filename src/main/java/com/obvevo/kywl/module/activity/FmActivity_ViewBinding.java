/*
 * Binds FmActivity's view fields to the layout's views and routes clicks on the back and play
 * buttons to onViewClicked, following Butter Knife's binding pattern. The constructor looks up
 * each required view by id, failing if one is missing or of the wrong type, and keeps the two
 * clickable views so unbind can detach their listeners. unbind clears every field and listener and
 * may run only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FmActivity_ViewBinding<T extends FmActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View backView;
    private View playView;

    @UiThread
    public FmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener filters out rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
        target.btnPlay = Utils.castView(view1, R.id.btn_play, "field 'btnPlay'", Button.class);
        playView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.srf = null;
        target.btnPlay = null;

        // Removing the listeners drops the anonymous classes that still reference target.
        backView.setOnClickListener(null);
        backView = null;
        playView.setOnClickListener(null);
        playView = null;

        this.target = null;
    }
}
