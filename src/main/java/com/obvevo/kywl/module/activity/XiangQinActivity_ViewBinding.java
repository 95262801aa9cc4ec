/*
 * Binds the views of XiangQinActivity's layout to its fields and wires four click targets to
 * onViewClicked, as ButterKnife.bind does at runtime. The constructor looks up each id in the
 * source view and fails if one is missing or of the wrong type. The clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls every field on the target and may
 * succeed only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class XiangQinActivity_ViewBinding<T extends XiangQinActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view; the same holds for the next
   * three fields.
   */
  private View huashuMoreView;

  private View wenzhangMoreView;

  private View baikeMoreView;

  private View backBtnView;

  @UiThread
  public XiangQinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found as a plain View first and then cast to its
    // field's type, because the same instance also receives a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvXiangqingHuashu = Utils.findRequiredViewAsType(source, R.id.rv_xiangqing_huashu, "field 'rvXiangqingHuashu'", RecyclerView.class);
    target.rvXuetangYinpin = Utils.findRequiredViewAsType(source, R.id.rv_xuetang_yinpin, "field 'rvXuetangYinpin'", RecyclerView.class);
    target.rvXiangqingWenzhang = Utils.findRequiredViewAsType(source, R.id.rv_xiangqing_wenzhang, "field 'rvXiangqingWenzhang'", RecyclerView.class);
    target.rvXiangqinTest = Utils.findRequiredViewAsType(source, R.id.rv_xiangqin_test, "field 'rvXiangqinTest'", RecyclerView.class);
    target.rvXiangqinVideo = Utils.findRequiredViewAsType(source, R.id.rv_xiangqin_video, "field 'rvXiangqinVideo'", RecyclerView.class);
    target.rvXiangqingBaike = Utils.findRequiredViewAsType(source, R.id.rv_xiangqing_baike, "field 'rvXiangqingBaike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_huashu_more, "field 'tvHuashuMore' and method 'onViewClicked'");
    target.tvHuashuMore = Utils.castView(view, R.id.tv_huashu_more, "field 'tvHuashuMore'", LinearLayout.class);
    huashuMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap reaches
    // onViewClicked once. All four targets share that method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenzhang_more, "field 'tvWenzhangMore' and method 'onViewClicked'");
    target.tvWenzhangMore = Utils.castView(view, R.id.tv_wenzhang_more, "field 'tvWenzhangMore'", LinearLayout.class);
    wenzhangMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baike_more, "field 'tvBaikeMore' and method 'onViewClicked'");
    target.tvBaikeMore = Utils.castView(view, R.id.tv_baike_more, "field 'tvBaikeMore'", LinearLayout.class);
    baikeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvXiangqingHuashu = null;
    target.rvXuetangYinpin = null;
    target.rvXiangqingWenzhang = null;
    target.rvXiangqinTest = null;
    target.rvXiangqinVideo = null;
    target.rvXiangqingBaike = null;
    target.tvHuashuMore = null;
    target.tvWenzhangMore = null;
    target.tvBaikeMore = null;
    target.backBtn = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    huashuMoreView.setOnClickListener(null);
    huashuMoreView = null;
    wenzhangMoreView.setOnClickListener(null);
    wenzhangMoreView = null;
    baikeMoreView.setOnClickListener(null);
    baikeMoreView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
