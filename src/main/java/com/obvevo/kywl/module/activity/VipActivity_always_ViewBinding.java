/*
 * Connects VipActivity_always to its layout. The constructor looks up each required view by id,
 * assigns it to the matching activity field, and sends clicks on the back and copy buttons to
 * target.onViewClicked. unbind reverses this, clearing every field and both listeners so the views
 * no longer reach the activity. Binding needs the layout to be in place, and unbind may run only
 * once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipActivity_always_ViewBinding<T extends VipActivity_always> implements Unbinder {
    /**
     * Set to null by unbind; null here means the bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View backBtnView;
    private View imgCopyView;

    @UiThread
    public VipActivity_always_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.llView3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'llView3'", LinearLayout.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        // The copy button gets the same handler; onViewClicked tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.img_copy, "field 'imgCopy' and method 'onViewClicked'");
        target.imgCopy = Utils.castView(view, R.id.img_copy, "field 'imgCopy'", ImageView.class);
        imgCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
        target.tvTaolu = Utils.findRequiredViewAsType(source, R.id.tv_taolu, "field 'tvTaolu'", TextView.class);
        target.llMiaozhao = Utils.findRequiredViewAsType(source, R.id.ll_miaozhao, "field 'llMiaozhao'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the activity drop its view references; code that reads them
        // after this gets null.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.imgView = null;
        target.recyclerView = null;
        target.tvSales = null;
        target.llView = null;
        target.tvView = null;
        target.llView3 = null;
        target.tvKefu = null;
        target.imgCopy = null;
        target.refreshLayout = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;
        target.tvTaolu = null;
        target.llMiaozhao = null;

        // Removing the listeners breaks the path from the views back to the activity held by
        // target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        imgCopyView.setOnClickListener(null);
        imgCopyView = null;

        this.target = null;
    }
}
