/*
 * Butter Knife binding that assigns the fragment's six view fields from its layout and sends
 * clicks on the help and category icons to onViewClicked. The two clickable views are also kept
 * here, so unbind can remove their listeners before it releases the fragment.
 */
package com.obvevo.kywl.module.fragment;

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

public class ZhanshimianFragment_ViewBinding<T extends ZhanshimianFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View imgHelpView;
  private View imgCatsView;

  @UiThread
  public ZhanshimianFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    View view;
    // The lookup is split from the cast so the untyped view can both fill the field and receive a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_help, "field 'imgHelp' and method 'onViewClicked'");
    target.imgHelp = Utils.castView(view, R.id.img_help, "field 'imgHelp'", ImageView.class);
    imgHelpView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread posts its
    // reset, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cats, "field 'imgCats' and method 'onViewClicked'");
    target.imgCats = Utils.castView(view, R.id.img_cats, "field 'imgCats'", ImageView.class);
    imgCatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.toolBar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;
    target.imgHelp = null;
    target.imgCats = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment alive after unbind.
    imgHelpView.setOnClickListener(null);
    imgHelpView = null;
    imgCatsView.setOnClickListener(null);
    imgCatsView = null;

    this.target = null;
  }
}
