/*
 * Connects the course list activity's views to its fields: the constructor looks each one up by id
 * in the source view, and unbind clears them again. The back button also gets a click listener
 * that forwards to the activity's onViewClicked. Every lookup is required, so a layout that lacks
 * one of these ids, or has one with a different view type, fails at bind time with an error naming
 * the field. The constructor must finish before the activity touches srf, recyclerView or
 * loadingView, and after unbind those fields are null.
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

public class TodayKechengActivity_ViewBinding<T extends TodayKechengActivity> implements Unbinder {
  protected T target;

  /**
   * Kept as a plain View so unbind can clear its listener after the typed field on the target has
   * been nulled.
   */
  private View backBtnView;

  @UiThread
  public TodayKechengActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text is used only in the error message when the back button id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not requested twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The empty-state, progress, coming-soon and loading views are bound too, although the
    // activity itself only changes the loading view's visibility.
    target.rlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_message, "field 'rlNoMessage'", RelativeLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.rlNoMessage = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // Dropping the listener releases the view's anonymous listener, which holds the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
