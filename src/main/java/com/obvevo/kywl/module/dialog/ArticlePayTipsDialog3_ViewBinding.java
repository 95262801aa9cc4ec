/*
 * Connects ArticlePayTipsDialog3's layout to its fields and click handler, and releases them
 * again. The title and description are plain lookups. The close icon, the VIP button and the video
 * button each get a debouncing listener that calls the dialog's onViewClicked with the tapped
 * view. unbind nulls every bound field, detaches the three listeners and marks the binding as
 * cleared, and a repeat call throws.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ArticlePayTipsDialog3_ViewBinding<T extends ArticlePayTipsDialog3> implements Unbinder {
  protected T target;

  private View imgCloseView;

  private View btnPayVipView;

  private View btnVideoView;

  @UiThread
  public ArticlePayTipsDialog3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type check and throws
    // IllegalStateException if the id is missing or the type is wrong; the string only labels the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVipDec = Utils.findRequiredViewAsType(source, R.id.tv_vip_dec, "field 'tvVipDec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_vip, "field 'btnPayVip' and method 'onViewClicked'");
    // btn_pay_vip must be a Button in the layout, or the cast fails while the dialog is being
    // created.
    target.btnPayVip = Utils.castView(view, R.id.btn_pay_vip, "field 'btnPayVip'", Button.class);
    btnPayVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    btnVideoView = view;
    // Debouncing applies across these listeners, so a tap on video right after a tap on VIP can be
    // dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so calling unbind twice throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVipDec = null;
    target.imgClose = null;
    target.btnPayVip = null;
    target.btnVideo = null;

    // Each saved view is detached and then forgotten, so neither the views nor the listeners still
    // point at the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    btnPayVipView.setOnClickListener(null);
    btnPayVipView = null;

    btnVideoView.setOnClickListener(null);
    btnVideoView = null;

    // Clearing target last makes it the marker that the teardown has finished.
    this.target = null;
  }
}
