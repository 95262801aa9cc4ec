/*
 * Generated ButterKnife binder for AskTipsDialog. The constructor fills the dialog's imgView and
 * imgClose fields from the source view and routes clicks on img_close to onViewClicked; unbind
 * reverses all of it. Both lookups throw if the layout lacks the id, so a layout change shows up
 * at bind time.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class AskTipsDialog_ViewBinding<T extends AskTipsDialog> implements Unbinder {
  protected T target;

  private View viewImgClose;

  @UiThread
  public AskTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.imgClose = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the dialog reachable.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

    this.target = null;
  }
}
