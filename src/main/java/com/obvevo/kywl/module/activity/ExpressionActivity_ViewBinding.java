/*
 * Connects ExpressionActivity's view fields to an inflated layout. The constructor looks up each
 * required id in source, checks its type, stores it in the matching target field and sends
 * back-button clicks to onViewClicked. unbind undoes all of this.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ExpressionActivity_ViewBinding<T extends ExpressionActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public ExpressionActivity_ViewBinding(final T target, View source) {
    // Kept so that unbind clears the fields of the same activity that was bound.
    this.target = target;

    View view;
    // The back button is looked up once and used both as a field value and as the click source;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    target.backBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'"), R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops taps that arrive before the current one has been handled, so a
    // quick double tap calls onViewClicked once.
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
    // This binding requires img_top but not banner_container, although both activities inflate the
    // same layout id.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rvCats = null;
    target.rvCatsSecondLevel = null;
    target.imgTop = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // The listener is removed so the back button no longer holds a reference to the activity after
    // unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
