/*
 * Binds the toolbar, list, refresh layout, progress bar, placeholder text and loading overlay of
 * LiaotianLianaiActivity. Taps on the back button and the sort icon both go to a single
 * onViewClicked(View). Those two clickable views are kept here so unbind can detach their
 * listeners. unbind nulls all nine bound fields, removes both listeners and drops the target, and
 * once the target is gone a further call throws IllegalStateException.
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

public class LiaotianLianaiActivity_ViewBinding<T extends LiaotianLianaiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewBackBtn;

  /**
   * Kept only so unbind can remove the sort icon's listener.
   */
  private View viewImgPaixv;

  @UiThread
  public LiaotianLianaiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the tapped view, which the activity switches on by id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    // Must be a RelativeLayout, since the activity hides it after each response.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    // The lookups run in order and each throws if its id is missing, so binding stops at the first
    // absent view.
    view = Utils.findRequiredView(source, R.id.img_paixv, "field 'imgPaixv' and method 'onViewClicked'");
    target.imgPaixv = Utils.castView(view, R.id.img_paixv, "field 'imgPaixv'", ImageView.class);
    viewImgPaixv = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgPaixv = null;

    // The listeners are removed so the views no longer hold the listeners that capture target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImgPaixv.setOnClickListener(null);
    viewImgPaixv = null;

    // target is cleared last, which is what arms the guard at the top against a repeat call.
    this.target = null;
  }
}
