/*
 * Connects ZhaAndPaoArticlesDetailActivity's view fields to the views of an inflated layout, and
 * sends clicks on the back and collect images to the activity's onViewClicked methods. The
 * constructor finds each view by id inside the source view, casts it and stores it in the target,
 * then attaches debounced click listeners. unbind undoes all of this once. A binder serves one
 * target and cannot be reused after unbinding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.tencent.smtt.sdk.WebView;

public class ZhaAndPaoArticlesDetailActivity_ViewBinding<T extends ZhaAndPaoArticlesDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back view after the target's field has been
   * cleared.
   */
  private View backBtnView;

  private View imgCollectView;

  @UiThread
  public ZhaAndPaoArticlesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If back_btn is missing, this lookup throws, and the description string names the field and
    // the methods in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn', method 'onViewClicked', and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each back click calls the no-argument handler first, then the one that takes the clicked
        // view.
        target.onViewClicked();
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target at its end, so a second call fails here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.webView = null;
    target.imgCollect = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.tvContent = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reach the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;

    this.target = null;
  }
}
