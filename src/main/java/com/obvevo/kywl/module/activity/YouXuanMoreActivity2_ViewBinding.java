/*
 * Connects YouXuanMoreActivity2 to its layout. The constructor looks up the tab strip, the pager
 * and the more button in source, stores them in the activity's fields and routes clicks on the
 * more button to onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class YouXuanMoreActivity2_ViewBinding<T extends YouXuanMoreActivity2> implements Unbinder {
  protected T target;

  private View viewRlMore;

  @UiThread
  public YouXuanMoreActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field in its message, when the id is absent
    // or the view has another type.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    viewRlMore = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching.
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
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTab = null;
    target.mViewPager = null;
    target.rlMore = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewRlMore.setOnClickListener(null);
    viewRlMore = null;

    this.target = null;
  }
}
