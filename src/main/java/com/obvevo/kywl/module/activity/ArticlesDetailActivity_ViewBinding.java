/*
 * Connects ArticlesDetailActivity's bound fields and click methods to the views under a given
 * root. The constructor looks up each id, casts the view and assigns it to the target, then
 * installs click listeners on back_btn, img_collect and rl_recommend. unbind reverses all of this.
 * A required view that is missing or of the wrong type makes the lookup throw, and unbind may only
 * be called once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.tencent.smtt.sdk.WebView;

public class ArticlesDetailActivity_ViewBinding<T extends ArticlesDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These views carry installed listeners and are kept so that unbind can remove them.
   */
  private View backBtnListenerView;

  private View imgCollectView;

  private View rlRecommendView;

  @UiThread
  public ArticlesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn', method 'onViewClicked', and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnListenerView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. A
    // back tap calls the no-argument handler first and then the View overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.webView = null;
    target.imgCollect = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.tvTitle = null;
    target.tvType = null;
    target.imgView = null;
    target.rlRecommend = null;
    target.llRecommend = null;

    // Listeners are removed so the views stop holding references to the activity.
    backBtnListenerView.setOnClickListener(null);
    backBtnListenerView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;

    this.target = null;
  }
}
