/*
 * Connects the contact picker's views to its fields by id and sends back-button taps to the
 * activity's onViewClicked; unbind reverses this. Every lookup is required, so a missing id or a
 * view of the wrong type fails immediately with the field named in the error. The side bar bound
 * here is separate from the one the activity finds again by id.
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
import com.nanchen.wavesidebar.WaveSideBarView;

public class TongXunLuActivity_ViewBinding<T extends TongXunLuActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener after the target's field has been
   * cleared.
   */
  private View backBtnView;

  @UiThread
  public TongXunLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing drops quick repeat taps, so onViewClicked runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mainSideBar = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mainSideBar'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.mRecyclerView = null;
    target.mainSideBar = null;

    // Removing the listener stops the view's listener from keeping the old activity reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
