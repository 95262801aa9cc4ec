/*
 * Wires KeChengInfoActivity's layout into its fields: each required view is looked up in source by
 * ID and cast to the field's type. Three of them (back, play and buy) also get a debouncing click
 * listener that forwards the clicked view to target.onViewClicked. The binding holds the target
 * until unbind, which nulls every bound field, detaches those three listeners and drops the kept
 * view references so the activity can be released. unbind may run once; a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of KeChengInfoActivity by resource ID and routes its clicks to onViewClicked.
 */
public class KeChengInfoActivity_ViewBinding<T extends KeChengInfoActivity> implements Unbinder {
  /**
   * Activity being bound; nulled at the start of unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener, because the target's field is already null by
   * then.
   */
  private View imgBackView;

  private View imgGoPlayView;

  private View btnBuyView;

  /**
   * Each lookup fails with an error that names the field from its description string when the ID
   * is missing or the view has the wrong type, so the layout must contain every one of these
   * views.
   */
  @UiThread
  public KeChengInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // Found as a plain View first, so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one's handling is
    // re-enabled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed so one handler can tell back, play and buy apart by ID.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_go_play, "field 'imgGoPlay' and method 'onViewClicked'");
    target.imgGoPlay = Utils.castView(view, R.id.img_go_play, "field 'imgGoPlay'", ImageView.class);
    imgGoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    target.imgGoPlayPause = Utils.findRequiredViewAsType(source, R.id.img_go_play_pause, "field 'imgGoPlayPause'", ImageView.class);
    target.fragmentPlaybar = Utils.findRequiredViewAsType(source, R.id.fragment_playbar, "field 'fragmentPlaybar'", FrameLayout.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked spent even while the rest of unbind
    // runs.
    this.target = null;

    target.imgBg = null;
    target.appBar = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgGoPlay = null;
    target.toolbarLayout = null;
    target.tvAuthor = null;
    target.tvMoney = null;
    target.tvComing = null;
    target.rlBuy = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.imgGoPlayPause = null;
    target.fragmentPlaybar = null;
    target.rlTopView = null;
    target.btnBuy = null;
    target.srf = null;
    target.loadingView = null;
    target.pb = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGoPlayView.setOnClickListener(null);
    imgGoPlayView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
