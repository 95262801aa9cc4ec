/*
 * Connects the four views of the search/ask tips screen to SearchAndAskTipsActivity and routes
 * taps on the back button to its no-argument onViewClicked(). unbind nulls those fields and the
 * listener, and may run only once.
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

public class SearchAndAskTipsActivity_ViewBinding<T extends SearchAndAskTipsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from it.
   */
  private View backBtnView;

  @UiThread
  public SearchAndAskTipsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists, the lookup fails with a message naming both the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, because this is the only clickable view on this
        // screen.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a previous unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgHelp = null;

    // The listener captures target, so it is removed before the stored view is released.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
