/*
 * Connects a ChushengFangweiActivity's layout views to the activity's fields and sends clicks on
 * the back, previous and next buttons to its onViewClicked(View). The constructor looks up each
 * view by id in source and stores it on the target. unbind undoes this and may run only once. The
 * description strings passed to Utils name the field and method involved, for the error raised
 * when a required view is missing or has the wrong type.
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

public class ChushengFangweiActivity_ViewBinding<T extends ChushengFangweiActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here, not only on the target, so unbind can detach its
   * listener after the target's fields are nulled.
   */
  private View viewBackBtn;

  private View viewBtnPre;

  private View viewBtnNext;

  @UiThread
  public ChushengFangweiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Back, previous and next all call the same onViewClicked(View) with the clicked view, so the
    // activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", Button.class);
    viewBtnPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgZhizhen is only bound, with no listener, so unbind keeps no separate reference for it.
    target.imgZhizhen = Utils.findRequiredViewAsType(source, R.id.img_zhizhen, "field 'imgZhizhen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvContent = null;
    target.btnPre = null;
    target.btnNext = null;
    target.imgZhizhen = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer keep the activity reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnPre.setOnClickListener(null);
    viewBtnPre = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
