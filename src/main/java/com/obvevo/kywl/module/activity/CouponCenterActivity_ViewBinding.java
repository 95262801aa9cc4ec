/*
 * Looks up each CouponCenterActivity view by id from source, casts it to the field's type and
 * assigns it to the activity. The three clickable views are also kept here so that unbind can
 * remove their listeners. Each listener passes the clicked view on, so onViewClicked can tell the
 * views apart by id. unbind clears every field and then target, so a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds CouponCenterActivity's views and sends clicks on back_btn, btn_change and tv_change_rule to
 * onViewClicked, the three ids of its @OnClick.
 */
public class CouponCenterActivity_ViewBinding<T extends CouponCenterActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the binding as cleared.
   */
  protected T target;

  private View backBtnView;

  private View btnChangeView;

  private View tvChangeRuleView;

  @UiThread
  public CouponCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // A debouncing listener ignores repeated clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and are not kept in this
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.edtCdkey = Utils.findRequiredViewAsType(source, R.id.edt_cdkey, "field 'edtCdkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_rule, "field 'tvChangeRule' and method 'onViewClicked'");
    target.tvChangeRule = Utils.castView(view, R.id.tv_change_rule, "field 'tvChangeRule'", TextView.class);
    tvChangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.edtCdkey = null;
    target.btnChange = null;
    target.tvChangeRule = null;

    // Listeners are removed before the references are dropped, so the views stop holding click
    // listeners that reference target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    tvChangeRuleView.setOnClickListener(null);
    tvChangeRuleView = null;

    this.target = null;
  }
}
