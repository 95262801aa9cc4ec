/*
 * Connects the daily-optimal activity's views to its fields: the constructor looks each one up by
 * id in the source view, and unbind clears them again. The back button also gets a click listener
 * that calls the activity's onViewClicked. Each lookup is required, so a missing or wrongly typed
 * view fails at bind time, and the error names the field it was meant for.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheDailyOptimalActivity_ViewBinding<T extends TheDailyOptimalActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button as a plain View so unbind can remove its listener after the typed field
   * on the target has been cleared.
   */
  private View backBtnView;

  @UiThread
  public TheDailyOptimalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap cannot run onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error rather than a no-op, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.srf = null;

    // Removing the listener stops the view's anonymous listener from holding on to the old target
    // after unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
