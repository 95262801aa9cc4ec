/*
 * Connects VipZnTipsActivity to its layout. For the open-VIP text, the close icon and the
 * buy-article text, it finds the view by id, casts it into the activity field, and installs a
 * debounced listener that forwards the tapped view to onViewClicked. The views are also held here
 * so unbind can detach their listeners after the activity fields are nulled.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class VipZnTipsActivity_ViewBinding<T extends VipZnTipsActivity> implements Unbinder {
  protected T target;

  private View tvOpenVipView;

  private View imgCloseView;

  private View tvBuyArticleView;

  @UiThread
  public VipZnTipsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView throws
    // when the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    // The debounced listener drops a tap arriving before the previous debounced click's frame has
    // passed, which prevents opening two screens from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_article, "field 'tvBuyArticle' and method 'onViewClicked'");
    target.tvBuyArticle = Utils.castView(view, R.id.tv_buy_article, "field 'tvBuyArticle'", TextView.class);
    tvBuyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpenVip = null;
    target.imgClose = null;
    target.tvBuyArticle = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvBuyArticleView.setOnClickListener(null);
    tvBuyArticleView = null;

    this.target = null;
  }
}
