/*
 * Connects a JieSuanActivity to its inflated layout. The constructor finds each required view in
 * source by id, assigns it to target, and gives the back, coupon, recharge and pay views a
 * debouncing listener that calls target.onViewClicked. Those four views are also kept here so
 * unbind can clear their listeners. unbind sets every bound field of target to null and works only
 * once per binding object.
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

public class JieSuanActivity_ViewBinding<T extends JieSuanActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to reject a second call.
   */
  protected T target;

  /**
   * Clickable views are stored separately from target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View backBtnView;

  private View rlCouponView;

  private View btnGoRechargeView;

  private View btnGoPayView;

  @UiThread
  public JieSuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used for clickable views so the untyped View can be kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Every listener forwards to one onViewClicked, which branches on v's id; the debouncing base
    // ignores quick repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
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
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.imgArticle = Utils.findRequiredViewAsType(source, R.id.img_article, "field 'imgArticle'", ImageView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_price0, "field 'tvPrice0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvVipType = null;
    target.llView = null;
    target.rlCoupon = null;
    target.tvView = null;
    target.tvYuer = null;
    target.llYuer = null;
    target.tvStatue = null;
    target.btnGoRecharge = null;
    target.tvView1 = null;
    target.tvPrice = null;
    target.btnGoPay = null;
    target.imgVip = null;
    target.imgArticle = null;
    target.tvCouponNum = null;
    target.tvPrice0 = null;

    // Detaching the listeners drops their captured reference to target, so the views stop keeping
    // the activity alive.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    btnGoRechargeView.setOnClickListener(null);
    btnGoRechargeView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;

    // Done after all clearing so that any later unbind hits the check above.
    this.target = null;
  }
}
