/*
 * Connects PengyouquanActivity's annotated view fields to views found by id under a source view,
 * and routes back-button clicks to onViewClicked through a debouncing listener. The constructor
 * performs all lookups, and unbind reverses them: it nulls each field, detaches the click listener
 * and then refuses any second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PengyouquanActivity_ViewBinding<T extends PengyouquanActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  @UiThread
  public PengyouquanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the back_btn
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Keeping the view lets unbind remove the click listener after target.backBtn has been
    // cleared.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup also checks the type, so a missing id or a view of the wrong class
    // fails here, before the activity uses the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.rvCats = Utils.findRequiredViewAsType(source, R.id.rv_cats, "field 'rvCats'", RecyclerView.class);
    target.rvCatsSecondLevel = Utils.findRequiredViewAsType(source, R.id.rv_cats_second_level, "field 'rvCatsSecondLevel'", RecyclerView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.rvCatsSecondLeve0 = Utils.findRequiredViewAsType(source, R.id.rv_cats_second_leve0, "field 'rvCatsSecondLeve0'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rvCats = null;
    target.rvCatsSecondLevel = null;
    target.imgTop = null;
    target.rvCatsSecondLeve0 = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.srf = null;

    // Removing the listener drops its reference to target so a detached back button cannot call
    // onViewClicked.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
