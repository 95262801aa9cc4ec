/*
 * Connects VipZhaNanTipsActivity to its layout. For the open-VIP text, the close icon and the
 * buy-article text, it finds each view by id, stores it in the activity field, and installs a
 * debounced listener that calls onViewClicked with the tapped view. The binding keeps its own
 * references to those views so unbind can detach the listeners after it clears the activity
 * fields.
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

public class VipZhaNanTipsActivity_ViewBinding<T extends VipZhaNanTipsActivity> implements Unbinder {
  protected T target;

  private View tvOpenVipView;

  private View imgCloseView;

  private View tvBuyArticleView;

  @UiThread
  public VipZhaNanTipsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, so a layout mismatch fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipView = view;
    // The debouncing listener ignores a tap that arrives before the previous debounced click's
    // frame has passed, so a double tap cannot start two screens.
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
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpenVip = null;
    target.imgClose = null;
    target.tvBuyArticle = null;

    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvBuyArticleView.setOnClickListener(null);
    tvBuyArticleView = null;

    this.target = null;
  }
}
