/*
 * Binds EnmotionalBaikeActivity's layout views to its fields with ButterKnife's lookup helpers,
 * and sends clicks on back_btn and ll_refresh to its onViewClicked. The constructor fills every
 * field and throws if an id is missing or has the wrong view type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind, allowed only once, nulls the fields and
 * removes both listeners.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class EnmotionalBaikeActivity_ViewBinding<T extends EnmotionalBaikeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks a binding already cleared.
   */
  protected T target;

  private View backBtnView;

  /**
   * Raw reference kept only so unbind can remove this view's listener.
   */
  private View llRefreshView;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout missing any of these ids fails at
   * bind time, not later with a null field.
   */
  @UiThread
  public EnmotionalBaikeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View, then cast for the field, with the untyped
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a tap that arrives while one is still pending. onViewClicked
    // switches on the view id to tell the two clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerViewQinggan = Utils.findRequiredViewAsType(source, R.id.recyclerView_qinggan, "field 'recyclerViewQinggan'", RecyclerView.class);
    target.recyclerViewLoveStage = Utils.findRequiredViewAsType(source, R.id.recyclerView_love_stage, "field 'recyclerViewLoveStage'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerViewQinggan = null;
    target.recyclerViewLoveStage = null;
    target.nestedScrollView = null;
    target.llRefresh = null;
    target.refreshLayout = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgRefresh = null;

    // The listeners capture target, so clearing them removes each view's reference back to the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
  }
}
