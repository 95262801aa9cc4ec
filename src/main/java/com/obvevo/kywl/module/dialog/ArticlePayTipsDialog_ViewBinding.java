/*
 * Connects ArticlePayTipsDialog's layout to its fields and its click handler, then undoes that
 * connection in unbind. The constructor fills six view fields, including llView, which has no
 * click handling. It attaches one debouncing listener each to the article button, the VIP button
 * and the close icon, all routed to onViewClicked with the tapped view. The pay buttons are bound
 * as TextView, matching the field types in the dialog, so the layout may use any TextView subclass
 * for them.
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

public class ArticlePayTipsDialog_ViewBinding<T extends ArticlePayTipsDialog> implements Unbinder {
  protected T target;

  private View btnPayArticleView;

  private View btnPayVipView;

  private View imgCloseView;

  @UiThread
  public ArticlePayTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVipDec = Utils.findRequiredViewAsType(source, R.id.tv_vip_dec, "field 'tvVipDec'", TextView.class);
    // llView is only looked up and stored; the dialog gets a reference but nothing here reacts to
    // it.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_article, "field 'btnPayArticle' and method 'onViewClicked'");
    // The cast target is TextView, so a Button in the layout also passes, because Button extends
    // TextView.
    target.btnPayArticle = Utils.castView(view, R.id.btn_pay_article, "field 'btnPayArticle'", TextView.class);
    btnPayArticleView = view;
    // The listener forwards p0, the clicked view, and onViewClicked relies on its id to choose
    // between "article", "vip" and dismiss. Debouncing ignores a repeat tap that arrives before
    // the main thread re-enables clicks.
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
    // The close icon is wired last, but the order does not matter because each view has its own
    // listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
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
    // target serves as the bound marker; once unbind has run it is null and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvVipDec = null;
    target.llView = null;
    target.btnPayArticle = null;
    target.btnPayVip = null;
    target.imgClose = null;

    // Only the three clickable views were saved, so only they need their listeners removed; the
    // other fields are simply nulled above.
    btnPayArticleView.setOnClickListener(null);
    btnPayArticleView = null;

    btnPayVipView.setOnClickListener(null);
    btnPayVipView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    this.target = null;
  }
}
