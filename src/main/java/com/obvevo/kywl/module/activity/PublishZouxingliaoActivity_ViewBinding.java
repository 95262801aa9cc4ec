/*
 * Fills PublishZouxingliaoActivity's view fields from a view tree, including its input boxes,
 * price and balance labels and layout blocks. It sends clicks on seven views to the activity's
 * single onViewClicked handler. Each clickable view is found, cast and kept in a private field
 * before a debouncing listener is set on it; every other view is found and cast in one call.
 * unbind clears target's fields, detaches the seven listeners through the kept views and drops
 * target. It may be called only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds PublishZouxingliaoActivity's views and sends clicks on back_btn, btn_go_recharge, btn_go_pay2,
 * rl_coupon, tv_publish, tv_coupon_num and tv_city to onViewClicked, the seven ids of its @OnClick.
 */
public class PublishZouxingliaoActivity_ViewBinding<T extends PublishZouxingliaoActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind checks it at its start and nulls it at its end.
   */
  protected T target;

  /**
   * This field and the six below are private copies of the seven clickable views. unbind needs
   * them to reset listeners after target's fields are already null.
   */
  private View backBtnView;

  private View tvCouponNumView;

  private View tvCityView;

  private View btnGoRechargeView;

  private View btnGoPay2View;

  private View rlCouponView;

  private View tvPublishView;

  @UiThread
  public PublishZouxingliaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Every listener here forwards the tapped view to onViewClicked. A tap on back_btn and one on
    // tv_publish reach the same method with different views. The debouncing base ignores a repeat
    // tap that arrives before the first one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvYuer = Utils.findRequiredViewAsType(source, R.id.tv_yuer, "field 'tvYuer'", TextView.class);
    target.llYuer = Utils.findRequiredViewAsType(source, R.id.ll_yuer, "field 'llYuer'", LinearLayout.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    // tv_coupon_num has its own listener, and rl_coupon further down has one too, so both views
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum' and method 'onViewClicked'");
    target.tvCouponNum = Utils.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    tvCouponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_gps_close is bound as a field only and gets no listener here.
    target.imgGpsClose = Utils.findRequiredViewAsType(source, R.id.img_gps_close, "field 'imgGpsClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_recharge, "field 'btnGoRecharge' and method 'onViewClicked'");
    target.btnGoRecharge = Utils.castView(view, R.id.btn_go_recharge, "field 'btnGoRecharge'", Button.class);
    btnGoRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_go_pay is bound as a plain Button field. Of the two pay buttons, only btn_go_pay2 gets a
    // click listener here.
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_go_pay2, "field 'btnGoPay2' and method 'onViewClicked'");
    target.btnGoPay2 = Utils.castView(view, R.id.btn_go_pay2, "field 'btnGoPay2'", Button.class);
    btnGoPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    target.edtDec = Utils.findRequiredViewAsType(source, R.id.edt_dec, "field 'edtDec'", EditText.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlGps = Utils.findRequiredViewAsType(source, R.id.rl_gps, "field 'rlGps'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a repeat call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirty-one view fields are nulled, the clickable ones included, so the activity no
    // longer holds references into the layout.
    target.backBtn = null;
    target.title = null;
    target.tvYuer = null;
    target.llYuer = null;
    target.tvStatue = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.edtMoney = null;
    target.edtTime = null;
    target.tvCouponNum = null;
    target.imgGpsClose = null;
    target.tvCity = null;
    target.tvPrice2 = null;
    target.tvWordNum = null;
    target.btnGoRecharge = null;
    target.btnGoPay = null;
    target.btnGoPay2 = null;
    target.tvView = null;
    target.tvView1 = null;
    target.tvView2 = null;
    target.llView = null;
    target.llView1 = null;
    target.llView2 = null;
    target.rlCoupon = null;
    target.edtQuestion = null;
    target.edtDec = null;
    target.rlMoney = null;
    target.rlTime = null;
    target.rlGps = null;
    target.tvPublish = null;
    target.toolBar = null;

    // Listeners are removed through the kept copies because target's fields for the same views
    // were just set to null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvCouponNumView.setOnClickListener(null);
    tvCouponNumView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnGoRechargeView.setOnClickListener(null);
    btnGoRechargeView = null;
    btnGoPay2View.setOnClickListener(null);
    btnGoPay2View = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;

    // Nulled last, so the guard sees null only once this call has reached its end.
    this.target = null;
  }
}
