/*
 * Connects the visibility-choice activity's fields to views under a source view. It routes clicks
 * on the back button and on both option rows to onViewClicked, which switches on the clicked
 * view's id. unbind nulls every field, removes the three listeners and clears the target so it
 * cannot run twice.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class WhoCanSeeActivity_ViewBinding<T extends WhoCanSeeActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind tests it to reject a repeat call.
   */
  protected T target;

  /**
   * Each of these three fields holds a view that received a listener, so unbind can remove the
   * listener from that same view.
   */
  private View viewBackBtn;

  private View viewRlGongkai;

  private View viewRlYinSi;

  @UiThread
  public WhoCanSeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first, then cast for the field. The description
    // names both the field and the handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener swallows clicks that arrive before it re-enables itself, so a fast
    // double tap on a row sets the result and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgGongkai = Utils.findRequiredViewAsType(source, R.id.img_gongkai, "field 'imgGongkai'", ImageView.class);
    // The option rows are bound like the back button because each is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_gongkai, "field 'rlGongkai' and method 'onViewClicked'");
    target.rlGongkai = Utils.castView(view, R.id.rl_gongkai, "field 'rlGongkai'", RelativeLayout.class);
    viewRlGongkai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgYinsi = Utils.findRequiredViewAsType(source, R.id.img_yinsi, "field 'imgYinsi'", ImageView.class);
    // The third listener. All three call the same handler, which tells them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.rl_yin_si, "field 'rlYinSi' and method 'onViewClicked'");
    target.rlYinSi = Utils.castView(view, R.id.rl_yin_si, "field 'rlYinSi'", RelativeLayout.class);
    viewRlYinSi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than nulling fields of an activity this binding has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgGongkai = null;
    target.rlGongkai = null;
    target.imgYinsi = null;
    target.rlYinSi = null;

    // Listeners are detached before the references are dropped, leaving no callback path from the
    // views into the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewRlGongkai.setOnClickListener(null);
    viewRlGongkai = null;
    viewRlYinSi.setOnClickListener(null);
    viewRlYinSi = null;

    this.target = null;
  }
}
