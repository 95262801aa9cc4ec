/*
 * Connects WebDetailsActivity to its layout. It fills the web view, toolbar, progress bar and
 * go-top image fields, and attaches a debounced click to the share view. The share view has no
 * field and calls the no-argument onClick. unbind clears the four fields and detaches that
 * listener.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class WebDetailsActivity_ViewBinding<T extends WebDetailsActivity> implements Unbinder {
  protected T target;

  private View articleShareView;

  @UiThread
  public WebDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws if the id is absent or the
    // view has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'progressBar'", ProgressBar.class);
    target.mWebGoTop = Utils.findRequiredViewAsType(source, R.id.web_go_top, "field 'mWebGoTop'", ImageView.class);
    // Only the listener needs this view, so it is kept in articleShareView for unbind to detach
    // rather than stored in the activity.
    view = Utils.findRequiredView(source, R.id.article_share, "method 'onClick'");
    articleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mToolbar = null;
    target.progressBar = null;
    target.mWebGoTop = null;

    articleShareView.setOnClickListener(null);
    articleShareView = null;

    this.target = null;
  }
}
