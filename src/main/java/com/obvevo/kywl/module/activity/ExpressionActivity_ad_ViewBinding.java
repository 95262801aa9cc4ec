/*
 * Connects ExpressionActivity_ad's view fields to an inflated layout. The constructor looks up
 * each required id in source, checks its type, assigns the matching target field and sends
 * back-button clicks to onViewClicked. unbind clears the fields and the listener.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ExpressionActivity_ad_ViewBinding<T extends ExpressionActivity_ad> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public ExpressionActivity_ad_ViewBinding(final T target, View source) {
    // Kept so that unbind clears the fields of the same activity.
    this.target = target;

    View view;
    // The back button is found once and used both as a field and as the click source; a missing id
    // fails with the quoted description.
    target.backBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'"), R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops taps that arrive before the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.rvCats = Utils.findRequiredViewAsType(source, R.id.rv_cats, "field 'rvCats'", RecyclerView.class);
    target.rvCatsSecondLevel = Utils.findRequiredViewAsType(source, R.id.rv_cats_second_level, "field 'rvCatsSecondLevel'", RecyclerView.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    // This binding requires banner_container but not img_top, so the inflated layout must contain
    // this id.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rvCats = null;
    target.rvCatsSecondLevel = null;
    target.tvComing = null;
    target.loadingView = null;
    target.mBannerContainer = null;
    target.pb = null;

    // The listener is removed so the back button no longer keeps the activity reachable after
    // unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
