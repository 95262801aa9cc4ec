/*
 * Fills PopupDialog's banner and close-icon fields from source and routes taps on the close icon
 * to the no-argument onViewClicked, which dismisses the dialog. unbind clears both fields and the
 * listener, and it may run only once.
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
import com.stx.xhb.xbanner.XBanner;

public class PopupDialog_ViewBinding<T extends PopupDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the close icon's listener.
   */
  private View closeView;

  @UiThread
  public PopupDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // Debounced, so a fast double tap triggers a single dismiss call.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xbanner = null;
    target.imgClose = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
