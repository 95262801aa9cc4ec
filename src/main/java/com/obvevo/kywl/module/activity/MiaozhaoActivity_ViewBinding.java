/*
 * Connects MiaozhaoActivity's annotated fields to views found by id in a source view, and forwards
 * clicks on four of them to onViewClicked. The constructor looks up each view, casts it to the
 * field's type and stores it in target. Each clickable view gets a DebouncingOnClickListener and
 * is also kept in a field, so unbind can remove its listener. unbind clears every field and
 * listener and then sets target to null, so a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MiaozhaoActivity_ViewBinding<T extends MiaozhaoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect bindings that were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View backBtnView;

  private View imgChujiView;

  private View imgGaojieView;

  private View rlJingxuanView;

  @UiThread
  public MiaozhaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so one
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvJuezhaoMore = Utils.findRequiredViewAsType(source, R.id.tv_juezhao_more, "field 'tvJuezhaoMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_chuji, "field 'imgChuji' and method 'onViewClicked'");
    target.imgChuji = Utils.castView(view, R.id.img_chuji, "field 'imgChuji'", TextView.class);
    imgChujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gaojie, "field 'imgGaojie' and method 'onViewClicked'");
    target.imgGaojie = Utils.castView(view, R.id.img_gaojie, "field 'imgGaojie'", TextView.class);
    imgGaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.jingxuanRecyclerView = Utils.findRequiredViewAsType(source, R.id.jingxuan_recyclerView, "field 'jingxuanRecyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jingxuan, "field 'rlJingxuan' and method 'onViewClicked'");
    target.rlJingxuan = Utils.castView(view, R.id.rl_jingxuan, "field 'rlJingxuan'", RelativeLayout.class);
    rlJingxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvJuezhaoMore = null;
    target.imgChuji = null;
    target.imgGaojie = null;
    target.recommendRecyclerView = null;
    target.jingxuanRecyclerView = null;
    target.srf = null;
    target.pb = null;
    target.loadingView = null;
    target.rlJingxuan = null;

    // Removing each listener stops these views from holding a reference to the activity through
    // their click handlers.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imgChujiView.setOnClickListener(null);
    imgChujiView = null;
    imgGaojieView.setOnClickListener(null);
    imgGaojieView = null;
    rlJingxuanView.setOnClickListener(null);
    rlJingxuanView = null;

    this.target = null;
  }
}
