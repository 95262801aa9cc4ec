/*
 * Looks up PageQuestionActivity's back button, title and toolbar under the given root and stores
 * them in the activity. Back-button clicks go to the activity's no-argument handler. unbind clears
 * those fields and the listener, and works only once.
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

public class PageQuestionActivity_ViewBinding<T extends PageQuestionActivity> implements Unbinder {
  protected T target;

  private View viewBackBtn;

  @UiThread
  public PageQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped view is kept so the listener can be attached now and removed in unbind; the
    // quoted text names the field in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check, because the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    this.target = null;
  }
}
