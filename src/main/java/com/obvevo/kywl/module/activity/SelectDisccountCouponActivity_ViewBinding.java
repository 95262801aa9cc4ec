/*
 * Binds the coupon screen's views to the activity's fields and routes its clicks. The constructor
 * looks up each view by id in the source view, casts it to the field's type and assigns it. The
 * back button and the rl_how_get_coupon row get click listeners that call onViewClicked. unbind
 * undoes all of this and may be called only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class SelectDisccountCouponActivity_ViewBinding<T extends SelectDisccountCouponActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View backBtnView;

  private View rlHowGetCouponView;

  @UiThread
  public SelectDisccountCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the view is absent the call fails, and the text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_how_get_coupon, "field 'rlHowGetCoupon' and method 'onViewClicked'");
    target.rlHowGetCoupon = Utils.castView(view, R.id.rl_how_get_coupon, "field 'rlHowGetCoupon'", RelativeLayout.class);
    rlHowGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rlHowGetCoupon = null;
    target.recyclerView = null;
    target.checkbox = null;

    // Listeners are removed before the references are dropped, so that no click can reach an
    // unbound activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlHowGetCouponView.setOnClickListener(null);
    rlHowGetCouponView = null;

    this.target = null;
  }
}
