/*
 * Connects LoveStageCatsActivity2's title, toolbar, tab strip, pager and back button to views in
 * the inflated layout, and routes back-button clicks to onViewClicked through a debouncing
 * listener. Each lookup is a required one, raising an error that names the field when its id is
 * missing from the layout. unbind clears those fields, removes the click listener and drops the
 * target, and a second call to unbind throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class LoveStageCatsActivity2_ViewBinding<T extends LoveStageCatsActivity2> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so its listener can be removed in unbind, independent of the
   * activity's field.
   */
  private View viewBackBtn;

  @UiThread
  public LoveStageCatsActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    // Looked up as a View and then cast, so the one instance serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.backBtn = null;

    // Removing the listener releases the view's hold on the activity through the anonymous class.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    this.target = null;
  }
}
