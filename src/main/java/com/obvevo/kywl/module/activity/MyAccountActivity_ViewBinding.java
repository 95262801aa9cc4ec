/*
 * Connects MyAccountActivity's annotated fields to views in its layout, and routes clicks on the
 * back, recharge record and pay views to onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's type. It keeps the three clickable views so that unbind
 * can later detach their listeners. unbind clears every field and listener and works only once; a
 * second call throws IllegalStateException.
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

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder
{

    protected T target;

    private View backBtnView;
    private View tvRechargeRecordView;
    private View tvPayView;

    /**
     * Each lookup fails with the quoted field description when the id is missing or the view has
     * the wrong type, so the layout and the field declarations must stay in step.
     */
    @UiThread
    public MyAccountActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's reset is
        // posted, so a rapid double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Fields without click handlers are only looked up and cast.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
        target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
        tvRechargeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.rlYuer = Utils.findRequiredViewAsType(source, R.id.rl_yuer, "field 'rlYuer'", RelativeLayout.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.tvPayDec = Utils.findRequiredViewAsType(source, R.id.tv_pay_dec, "field 'tvPayDec'", TextView.class);
        target.tvYuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tvYuer'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    }

    /**
     * Nulls the bound fields so the activity no longer holds the views. It then removes the
     * listeners, which reference the target, from the stored clickable views.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.tvRechargeRecord = null;
        target.toolBar = null;
        target.rlYuer = null;
        target.tvView = null;
        target.recyclerView = null;
        target.tvPay = null;
        target.tvPayDec = null;
        target.tvYuer = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        tvRechargeRecordView.setOnClickListener(null);
        tvRechargeRecordView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;

        // Clearing target marks the binding as used, so a repeat call throws the exception above.
        this.target = null;
    }
}
