/*
 * Connects the view fields of ZhanshimianDetailsActivity2 to the views with matching ids under a
 * source view, and routes clicks on the back, choose-or-cancel, select-all and download views to
 * its onViewClicked. The four clickable views are kept in fields so unbind can remove their
 * listeners. unbind clears every bound field on the target, detaches the listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhanshimianDetailsActivity2_ViewBinding<T extends ZhanshimianDetailsActivity2>
        implements Unbinder {
    /**
     * Held until unbind, which uses a null here to detect a repeated call.
     */
    protected T target;

    private View viewBackBtn;

    private View viewChooseOrCancel;

    private View viewAllChoose;

    private View viewDownload;

    @UiThread
    public ZhanshimianDetailsActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only assigned, with no listener and no stored
        // reference.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.rvExpressionDetails = Utils.findRequiredViewAsType(source, R.id.rv_expression_details, "field 'rvExpressionDetails'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_or_cancel, "field 'tvChooseOrCancel' and method 'onViewClicked'");
        target.tvChooseOrCancel = Utils.castView(view, R.id.tv_choose_or_cancel, "field 'tvChooseOrCancel'", TextView.class);
        viewChooseOrCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onViewClicked'");
        target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
        viewAllChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvCNum = Utils.findRequiredViewAsType(source, R.id.tv_cNum, "field 'tvCNum'", TextView.class);
        target.imgChooseState = Utils.findRequiredViewAsType(source, R.id.img_choose_state, "field 'imgChooseState'", ImageView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.rvExpressionDetails = null;
        target.tvChooseOrCancel = null;
        target.tvAllChoose = null;
        target.tvDownload = null;
        target.rlBottom = null;
        target.tvCNum = null;
        target.imgChooseState = null;
        target.srf = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewChooseOrCancel.setOnClickListener(null);
        viewChooseOrCancel = null;
        viewAllChoose.setOnClickListener(null);
        viewAllChoose = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;

        this.target = null;
    }
}
