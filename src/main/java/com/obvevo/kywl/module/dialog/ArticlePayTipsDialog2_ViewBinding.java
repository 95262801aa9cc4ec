/*
 * Connects ArticlePayTipsDialog2's layout to its fields and click handling, and tears that link
 * down in unbind. Five views are looked up; the close icon and the two pay buttons each get a
 * debouncing listener that forwards the tapped view to the dialog's single onViewClicked, which
 * then tells them apart by id. The three clickable views are kept in separate fields so that
 * unbind can detach their listeners. After unbind the dialog's view fields are null.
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

public class ArticlePayTipsDialog2_ViewBinding<T extends ArticlePayTipsDialog2> implements Unbinder {
  protected T target;

  private View imgCloseView;

  private View btnPayArticleView;

  private View btnPayVipView;

  @UiThread
  public ArticlePayTipsDialog2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing from the layout, so
    // any layout change must keep these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVipDec = Utils.findRequiredViewAsType(source, R.id.tv_vip_dec, "field 'tvVipDec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a View of the
    // requested type, here ImageView.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // Each listener passes its own view as p0, so onViewClicked can branch on getId(). Debouncing
    // discards a repeat tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_article, "field 'btnPayArticle' and method 'onViewClicked'");
    target.btnPayArticle = Utils.castView(view, R.id.btn_pay_article, "field 'btnPayArticle'", Button.class);
    btnPayArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_vip, "field 'btnPayVip' and method 'onViewClicked'");
    target.btnPayVip = Utils.castView(view, R.id.btn_pay_vip, "field 'btnPayVip'", Button.class);
    btnPayVipView = view;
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
    // The null check stops a second unbind, since this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVipDec = null;
    target.imgClose = null;
    target.btnPayArticle = null;
    target.btnPayVip = null;

    // Removing the listeners drops their captured reference to the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    btnPayArticleView.setOnClickListener(null);
    btnPayArticleView = null;

    btnPayVipView.setOnClickListener(null);
    btnPayVipView = null;

    this.target = null;
  }
}
