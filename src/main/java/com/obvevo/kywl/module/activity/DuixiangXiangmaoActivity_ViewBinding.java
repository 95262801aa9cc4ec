/*
 * Wires the views of an inflated layout into a DuixiangXiangmaoActivity and later clears them. The
 * constructor looks up each required view by id in source, casts it and stores it in a field of
 * target. Clicks on the back button and on the next button both go to target.onViewClicked through
 * debouncing listeners. unbind reverses this work once: it nulls every bound field, detaches both
 * click listeners and drops target, so a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

public class DuixiangXiangmaoActivity_ViewBinding<T extends DuixiangXiangmaoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener this binding put on the back button;
   * viewBtnNext plays the same role for the next button.
   */
  private View viewBackBtn;

  private View viewBtnNext;

  /**
   * Must run on the UI thread. Each lookup throws if its id is absent from source or the view has
   * another class, and the quoted text names the field in the message, so a layout missing any of
   * these views fails here.
   */
  @UiThread
  public DuixiangXiangmaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", AnimateHorizontalProgressBar.class);
    target.tvPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_percent1, "field 'tvPercent1'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", AnimateHorizontalProgressBar.class);
    target.tvPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_percent2, "field 'tvPercent2'", TextView.class);
    target.tvView3 = Utils.findRequiredViewAsType(source, R.id.tv_view3, "field 'tvView3'", TextView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", AnimateHorizontalProgressBar.class);
    target.tvPercent3 = Utils.findRequiredViewAsType(source, R.id.tv_percent3, "field 'tvPercent3'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Same handler as the back button; onViewClicked tells the two apart by the view's id.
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
    // Clearing twice is treated as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgHead = null;
    target.tvView1 = null;
    target.progressbar = null;
    target.tvPercent1 = null;
    target.tvView2 = null;
    target.progressbar2 = null;
    target.tvPercent2 = null;
    target.tvView3 = null;
    target.progressbar3 = null;
    target.tvPercent3 = null;
    target.tvContent = null;
    target.btnNext = null;

    // Both listeners capture target, so removing them stops these views from calling into the
    // activity after unbinding.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
