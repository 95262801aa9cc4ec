/*
 * Binds the title, toolbar, tab strip, pager and back button of JingxuanMiaozhaoActivity's layout
 * to its fields. A tap on the back button reaches the activity's no-argument onViewClicked()
 * through a debouncing listener. unbind() nulls those five fields, detaches the listener and drops
 * the target; calling it a second time throws IllegalStateException.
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

public class JingxuanMiaozhaoActivity_ViewBinding<T extends JingxuanMiaozhaoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the back button's listener, which captures target.
   */
  private View backBtnView;

  @UiThread
  public JingxuanMiaozhaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout's title id fills the field named tvTitle; each lookup throws if the id is absent
    // or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so only this one view is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.backBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
