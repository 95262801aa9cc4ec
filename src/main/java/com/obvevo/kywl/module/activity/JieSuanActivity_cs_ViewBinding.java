/*
 * Binds the views of a JieSuanActivity_cs layout to the activity's fields and sends taps on four
 * of them to its onViewClicked(View). The constructor looks up each required view by id in source,
 * checks its type and stores it on the target. For the back button, coupon row, recharge button
 * and pay button it also keeps the view in a private field and installs a debouncing click
 * listener. unbind() undoes this once: it nulls every target field, detaches the four listeners
 * and drops the target.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class JieSuanActivity_cs_ViewBinding<T extends JieSuanActivity_cs> implements Unbinder {
  /**
   * Set to null by unbind(); a null here is the marker that the bindings were already released.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener set on this view, since the target's backBtn
   * field is cleared separately; the same holds for the three view fields below.
   */
  private View backBtnView;

  private View rlCouponView;

  private View btnGoRechargeView;

  private View btnGoPayView;

  @UiThread
  public JieSuanActivity_cs_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that also get a click handler are first found untyped, so the same View object can be
    // cast into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The listener captures target, which is why unbind() must clear it. The debouncing base class
    // drops further taps on any debounced view until a reset posted to the main thread has run, so
    // a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners pass the tapped view, so onViewClicked has to tell them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvYuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tvYuer'", TextView.class);
    target.llYuer = Utils.findRequiredViewAsType(source, R.id.ll_yuer, "field 'llYuer'", LinearLayout.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_recharge, "field 'btnGoRecharge' and method 'onViewClicked'");
    target.btnGoRecharge = Utils.castView(view, R.id.btn_go_recharge, "field 'btnGoRecharge'", Button.class);
    btnGoRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onViewClicked'");
    target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    btnGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWenzi = Utils.findRequiredViewAsType(source, R.id.ll_wenzi, "field 'llWenzi'", LinearLayout.class);
    target.llYuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
    target.tvPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_price0, "field 'tvPrice0'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_otherName, "field 'tvOtherName'", TextView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvDate0 = Utils.findRequiredViewAsType(source, R.id.tv_date0, "field 'tvDate0'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvName = null;
    target.tvTime = null;
    target.imgPlay = null;
    target.tvDate = null;
    target.llView = null;
    target.tvCouponNum = null;
    target.rlCoupon = null;
    target.tvView = null;
    target.tvYuer = null;
    target.llYuer = null;
    target.tvStatue = null;
    target.btnGoRecharge = null;
    target.tvView1 = null;
    target.tvPrice = null;
    target.btnGoPay = null;
    target.llWenzi = null;
    target.llYuyin = null;
    target.tvPrice0 = null;
    target.tvTip = null;
    target.tvOtherName = null;
    target.tvMineName = null;
    target.tvDate0 = null;
    target.tvContent = null;

    // Removing each listener also removes its captured reference to target, so these views no
    // longer keep the activity reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    btnGoRechargeView.setOnClickListener(null);
    btnGoRechargeView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;

    // Cleared last, so that the null check above stays the single sign that unbinding has
    // finished.
    this.target = null;
  }
}
