/*
 * Connects ArticlePayTipsKeChengDialog's layout to its fields and click handler, and releases
 * them. The constructor binds the title, the description, llView, the two pay TextViews and the
 * close icon. It routes clicks on the three clickable views through debouncing listeners to the
 * dialog's onViewClicked, which separates them by id. unbind nulls every field, removes those
 * listeners and clears target, and it must not be called twice.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ArticlePayTipsKeChengDialog_ViewBinding<T extends ArticlePayTipsKeChengDialog> implements Unbinder {
  protected T target;

  private View btnPayArticleView;

  private View btnPayVipView;

  private View imgCloseView;

  @UiThread
  public ArticlePayTipsKeChengDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three lookups only fill fields; they throw IllegalStateException if the course layout
    // lacks the ids, even though the dialog never writes to these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVipDec = Utils.findRequiredViewAsType(source, R.id.tv_vip_dec, "field 'tvVipDec'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_article, "field 'btnPayArticle' and method 'onViewClicked'");
    // The cast requires a TextView or subclass; a view of another type with this id makes the cast
    // throw IllegalStateException.
    target.btnPayArticle = Utils.castView(view, R.id.btn_pay_article, "field 'btnPayArticle'", TextView.class);
    btnPayArticleView = view;
    // p0 is the view that was tapped, so one handler serves all three ids. Debouncing suppresses a
    // repeat tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_vip, "field 'btnPayVip' and method 'onViewClicked'");
    target.btnPayVip = Utils.castView(view, R.id.btn_pay_vip, "field 'btnPayVip'", TextView.class);
    btnPayVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    // castView checks the type: the close view must be an ImageView.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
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
    // A second unbind would otherwise dereference views already nulled, so the null target stops
    // it with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVipDec = null;
    target.llView = null;
    target.btnPayArticle = null;
    target.btnPayVip = null;
    target.imgClose = null;

    // Detaching the listeners breaks the link from each view back to the dialog, and nulling the
    // saved views lets them be freed.
    btnPayArticleView.setOnClickListener(null);
    btnPayArticleView = null;

    btnPayVipView.setOnClickListener(null);
    btnPayVipView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    this.target = null;
  }
}
