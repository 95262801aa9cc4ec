/*
 * Connects a CollectCatsListActivity's tab strip, pager, toolbar and more button to its fields.
 * Clicks on the more and back buttons both go to onViewClicked(View), which tells them apart by
 * view id. The constructor finds each view by id in source. unbind nulls the fields, detaches both
 * listeners and may run only once.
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

public class CollectCatsListActivity_ViewBinding<T extends CollectCatsListActivity> implements Unbinder {
  protected T target;

  /**
   * The views with listeners are kept here so unbind can still detach them after the target's
   * fields are nulled.
   */
  private View viewRlMore;

  private View viewBackBtn;

  @UiThread
  public CollectCatsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    // Both listeners pass the clicked view, which onViewClicked switches on; debouncing lets only
    // the first of several quick taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTab = null;
    target.rlMore = null;
    target.mViewPager = null;
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;

    // Detaching the listeners drops their captured references to the activity.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    this.target = null;
  }
}
