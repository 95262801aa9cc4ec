/*
 * Binds PayWayDialog's two checkboxes, three clickable rows and price label from source into the
 * dialog's fields. It routes clicks on the WeChat, Alipay and confirm rows to onViewClicked. The
 * checkboxes are looked up as plain fields and get no listener here. unbind detaches the three
 * listeners, nulls every field, and throws if run a second time.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class PayWayDialog_ViewBinding<T extends PayWayDialog> implements Unbinder {
  protected T target;

  /**
   * References held only so unbind can remove the click listeners.
   */
  private View wechatView;

  private View alipayView;

  private View sureView;

  @UiThread
  public PayWayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "", CheckBox.class);
    // findRequiredView throws if the inflated layout lacks the id, so all six views must exist in
    // it.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    wechatView = view;
    // Debounced by ButterKnife, so a rapid second tap on a row is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "field 'rlSure' and method 'onViewClicked'");
    target.rlSure = Utils.castView(view, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbWx = null;
    target.rlWechat = null;
    target.cbZfb = null;
    target.rlAlipay = null;
    target.rlSure = null;
    target.tvPrice = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
