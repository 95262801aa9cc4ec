/*
 * Connects MyDiscountCouponActivity's annotated fields to views in its layout and routes clicks on
 * three of them to onViewClicked. The constructor finds each view by id in source, checks its type
 * and assigns it. The back button, the change-coupon label and the how-to panel are also kept in
 * private fields for unbind. unbind runs once after construction: it nulls the activity's fields
 * and detaches those three listeners.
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

public class MyDiscountCouponActivity_ViewBinding<T extends MyDiscountCouponActivity> implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  private View view2131755295;

  private View view2131755717;

  private View view2131755718;

  /**
   * Every view bound here must exist in source with the declared type. A missing id or a wrong
   * type throws while binding, before any field can be used.
   */
  @UiThread
  public MyDiscountCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755295 = view;
    // A click passes through the debouncing listener, which ignores one arriving too soon after an
    // accepted click. It then reaches onViewClicked with the tapped view, whose id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_coupon, "field 'tvChangeCoupon' and method 'onViewClicked'");
    target.tvChangeCoupon = Utils.castView(view, R.id.tv_change_coupon, "field 'tvChangeCoupon'", TextView.class);
    view2131755717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_how_get_coupon, "field 'rlHowGetCoupon' and method 'onViewClicked'");
    target.rlHowGetCoupon = Utils.castView(view, R.id.rl_how_get_coupon, "field 'rlHowGetCoupon'", RelativeLayout.class);
    view2131755718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned, with no listener, so unbind has nothing to detach for
    // them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.rlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_message, "field 'rlNoMessage'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.tvChangeCoupon = null;
    target.toolBar = null;
    target.rlHowGetCoupon = null;
    target.recyclerView = null;
    target.imgView = null;
    target.rlNoMessage = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // Listener removal goes through the kept fields, because the activity's view fields were
    // nulled just above.
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755717.setOnClickListener(null);
    view2131755717 = null;
    view2131755718.setOnClickListener(null);
    view2131755718 = null;
  }
}
