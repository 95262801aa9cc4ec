/*
 * Connects the withdrawal activity's view fields to views found under a source view and routes
 * clicks on the finish view to onViewClicked. The constructor fills the target's fields and
 * attaches one click listener. unbind nulls those fields, detaches that listener and clears its
 * own target reference. Because the target is cleared, the binding can be used once: a second
 * unbind throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class WechatWitndrawActivity_ViewBinding<T extends WechatWitndrawActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as proof that it already ran.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from the same view it was attached to.
   */
  private View viewTvFinish;

  @UiThread
  public WechatWitndrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvDaozhangTime = Utils.findRequiredViewAsType(source, R.id.tv_daozhang_time, "field 'tvDaozhangTime'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvBankWeihao = Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    // The finish view is fetched as a plain View because it serves both as a field and as a
    // listener host. The description names both uses in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an object this binding
    // no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolBar = null;
    target.llView = null;
    target.tvDaozhangTime = null;
    target.tvLine = null;
    target.tvWithdrawMoney = null;
    target.tvServiceMoney = null;
    target.tvBankWeihao = null;
    target.tvFinish = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // back into it.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;

    this.target = null;
  }
}
