/*
 * Binds AskQuestionActivity's views for ButterKnife. The constructor looks up each id in the
 * source view, casts it and stores it in the matching target field. For the seven ids that also
 * route clicks, it keeps the view and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this by nulling the fields, detaching each stored click
 * listener and clearing target, so a second unbind throws IllegalStateException.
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
 * Generic over T so a subclass of AskQuestionActivity is bound through the same class and its
 * inherited fields.
 */
public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * This view and the six below are held only so unbind can remove their click listeners.
   */
  private View backBtnView;

  private View tvPublishView;

  private View rlMoneyView;

  private View rlTimeView;

  private View rlCouponView;

  private View btnGoRechargeView;

  private View btnGoPay2View;

  @UiThread
  public AskQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable id: it is found, cast into the field, saved in
    // its holder and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores clicks arriving while an earlier one is still being
    // debounced, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    target.edtDec = Utils.findRequiredViewAsType(source, R.id.edt_dec, "field 'edtDec'", EditText.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_pay2, "field 'btnGoPay2' and method 'onViewClicked'");
    target.btnGoPay2 = Utils.castView(view, R.id.btn_go_pay2, "field 'btnGoPay2'", Button.class);
    btnGoPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check catch a repeated unbind before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.backBtn = null;
    target.title = null;
    target.tvPublish = null;
    target.toolBar = null;
    target.edtQuestion = null;
    target.edtDec = null;
    target.llView = null;
    target.rlMoney = null;
    target.rlTime = null;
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
    target.tvWordNum = null;
    target.edtMoney = null;
    target.edtTime = null;
    target.tvView2 = null;
    target.tvPrice2 = null;
    target.btnGoPay2 = null;
    target.recyclerView = null;

    // Each listener is removed before its holder is dropped; otherwise the view would keep a
    // listener that refers back to target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    btnGoRechargeView.setOnClickListener(null);
    btnGoRechargeView = null;
    btnGoPay2View.setOnClickListener(null);
    btnGoPay2View = null;

    // Clearing target makes any later unbind fail at the check above.
    this.target = null;
  }
}
