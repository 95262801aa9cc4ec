/*
 * Binds MiaozhaoRecommendListActivity's annotated views, including the SmartRefreshLayout, to the
 * views under a root and routes back-button clicks to onViewClicked. The constructor finds and
 * casts each view by id and throws if one is missing or of the wrong type. unbind nulls every
 * field and removes the listener, and it may run only once.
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

public class MiaozhaoRecommendListActivity_ViewBinding<T extends MiaozhaoRecommendListActivity> implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call can be detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener attached below.
   */
  private View viewBackBtn;

  @UiThread
  public MiaozhaoRecommendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the requested type, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    // The description names both the field and the handler method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // handler.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
