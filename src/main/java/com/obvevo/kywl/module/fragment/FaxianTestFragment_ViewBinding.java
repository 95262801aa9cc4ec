/*
 * Binds FaxianTestFragment's tab strip, pager and refresh icon by id, and routes debounced clicks
 * on the refresh row to onViewClicked. unbind nulls those fields and detaches the click listener,
 * throwing if the binding was already cleared.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class FaxianTestFragment_ViewBinding<T extends FaxianTestFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the refresh row.
   */
  private View view2131755517;

  @UiThread
  public FaxianTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    View view;
    // The refresh row is looked up but not stored in the fragment, since only its click is used.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTab = null;
    target.mViewPager = null;
    target.imgRefresh = null;

    view2131755517.setOnClickListener(null);
    view2131755517 = null;

    this.target = null;
  }
}
