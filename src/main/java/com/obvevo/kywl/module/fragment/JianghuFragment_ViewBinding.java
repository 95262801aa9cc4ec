/*
 * Connects a JianghuFragment to its inflated views. The constructor finds each view by resource
 * id, casts it to the field's type and stores it on the fragment. Four of the views also get a
 * click handler, and every handler calls the fragment's onViewClicked. unbind clears the
 * fragment's fields, detaches those handlers and drops the target, so it must run after
 * construction and only once.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class JianghuFragment_ViewBinding<T extends JianghuFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as on the fragment, so unbind can still detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View imgPostView;

  private View btnFabuView;

  private View imgGcPublishView;

  private View rlNewsView;

  @UiThread
  public JianghuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_post, "field 'imgPost' and method 'onViewClicked'");
    target.imgPost = Utils.castView(view, R.id.img_post, "field 'imgPost'", ImageView.class);
    imgPostView = view;
    // All four handlers forward to the same onViewClicked, so the fragment tells them apart by the
    // view it receives. The debouncing base class drops a second click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = Utils.castView(view, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    btnFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gc_publish, "field 'imgGcPublish' and method 'onViewClicked'");
    target.imgGcPublish = Utils.castView(view, R.id.img_gc_publish, "field 'imgGcPublish'", ImageView.class);
    imgGcPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgNews is bound without a click handler, so unbind has no listener to remove for it.
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTab = null;
    target.mViewPager = null;
    target.imgPost = null;
    target.btnFabu = null;
    target.imgGcPublish = null;
    target.rlNews = null;
    target.imgNews = null;

    imgPostView.setOnClickListener(null);
    imgPostView = null;
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    imgGcPublishView.setOnClickListener(null);
    imgGcPublishView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;

    this.target = null;
  }
}
