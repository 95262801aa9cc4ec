/*
 * Binds LoversHeaderActivity's two category lists, title, toolbar and back button by ID. Only back
 * gets a click listener, a debouncing one that calls onViewClicked with no argument. unbind nulls
 * the fields, removes that listener and clears target last; calling it a second time throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds the two-level picker's views; back goes to onViewClicked.
 */
public class LoversHeaderActivity_ViewBinding<T extends LoversHeaderActivity> implements Unbinder {
  /**
   * Activity being bound; held until the last step of unbind.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's field is nulled.
   */
  private View backBtnView;

  @UiThread
  public LoversHeaderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvCatsSecondLevel = Utils.findRequiredViewAsType(source, R.id.rv_cats_second_level, "field 'rvCatsSecondLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because back is the only click this binding routes.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.rvCats = Utils.findRequiredViewAsType(source, R.id.rv_cats, "field 'rvCats'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCatsSecondLevel = null;
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rvCats = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // Cleared last here, after the fields and listener, which marks the binding as spent.
    this.target = null;
  }
}
