/*
 * Wires ShuyuanInfoActivity's view fields to views found in a source view by ID, and sends clicks
 * on the three clickable views to the activity's onViewClicked. Each view is looked up as
 * required, so a layout lacking any ID fails during construction. unbind reverses the work: it
 * nulls every field, removes the three click listeners, and can run only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds the views of ShuyuanInfoActivity by resource ID and routes its clicks to onViewClicked.
 */
public class ShuyuanInfoActivity_ViewBinding<T extends ShuyuanInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. The null check in unbind relies on this field to
   * reject a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same applies to the next
   * two fields.
   */
  private View backBtnView;

  private View rlShuView;

  private View btnBuyView;

  @UiThread
  public ShuyuanInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the ID is not in source. That is why
    // the text names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, and the activity tells them apart
        // through the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call. A view of the wrong class
    // fails here with the field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    // The lookup and the cast are split for clickable views so that the raw view can be stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_shu, "field 'rlShu' and method 'onViewClicked'");
    target.rlShu = Utils.castView(view, R.id.rl_shu, "field 'rlShu'", RelativeLayout.class);
    rlShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhuanti = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti, "field 'tvZhuanti'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.imgLogo = null;
    target.pb = null;
    target.tvComing = null;
    target.toolBar = null;
    target.imgView = null;
    target.tvDec = null;
    target.rlShu = null;
    target.tvZhuanti = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.imgLock = null;
    target.btnBuy = null;
    target.loadingView = null;
    target.rlBuy = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlShuView.setOnClickListener(null);
    rlShuView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
