/*
 * Connects the transfer-detail activity's view fields to views under a source view. It routes
 * clicks on the back button and on tv_shoukuan to onViewClicked, passing the clicked view so the
 * activity can switch on its id. unbind reverses every assignment and listener in the same set,
 * then clears the target so a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class WechatZhuanZhangActivity_ViewBinding<T extends WechatZhuanZhangActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only by unbind, which uses null here to reject a repeat
   * call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the back button listener from the exact view it was set on.
   */
  private View viewBackBtn;

  /**
   * Same role as viewBackBtn, for tv_shoukuan.
   */
  private View viewTvShoukuan;

  @UiThread
  public WechatZhuanZhangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that get listeners are fetched as plain View first, then cast for the field. The
    // description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view rather than a fixed id, so one handler method serves both
        // registered views.
        target.onViewClicked(clicked);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvChakanLingqian = Utils.findRequiredViewAsType(source, R.id.tv_chakan_lingqian, "field 'tvChakanLingqian'", TextView.class);
    // Fetched the same way as the back button because it also needs a listener.
    view = Utils.findRequiredView(source, R.id.tv_shoukuan, "field 'tvShoukuan' and method 'onViewClicked'");
    target.tvShoukuan = Utils.castView(view, R.id.tv_shoukuan, "field 'tvShoukuan'", TextView.class);
    viewTvShoukuan = view;
    // Each clickable view gets its own debouncing listener, so a tap on one view does not suppress
    // a tap on the other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.rlYishouqian = Utils.findRequiredViewAsType(source, R.id.rl_yishouqian, "field 'rlYishouqian'", RelativeLayout.class);
    target.llQuerenView = Utils.findRequiredViewAsType(source, R.id.ll_queren_view, "field 'llQuerenView'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.toolBar = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvChakanLingqian = null;
    target.tvShoukuan = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.rlYishouqian = null;
    target.llQuerenView = null;
    target.imgView = null;
    target.tvView1 = null;
    target.tvView2 = null;

    // Both listeners are removed before the view references are dropped. Removing them detaches
    // the views' callbacks into the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTvShoukuan.setOnClickListener(null);
    viewTvShoukuan = null;

    // Clearing the target last makes the guard above reject any further unbind.
    this.target = null;
  }
}
