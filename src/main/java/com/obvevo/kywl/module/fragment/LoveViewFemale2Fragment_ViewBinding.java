/*
 * Connects a LoveViewFemale2Fragment to the views of its inflated layout. The constructor finds
 * each required view under the source view, checks its type, stores it in the fragment's field,
 * and gives each image a debouncing click listener that calls the fragment's onViewClicked. unbind
 * undoes all of this. It nulls the fragment's fields, detaches the image listeners and clears the
 * target, so a second call throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LoveViewFemale2Fragment_ViewBinding<T extends LoveViewFemale2Fragment> implements Unbinder {
  protected T target;

  /**
   * The image views are kept here as well as in the target, so unbind can still reach them to
   * remove listeners after it has nulled the target's fields.
   */
  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View img5View;

  @UiThread
  public LoveViewFemale2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    // castView fails with that description if the found view is not an ImageView.
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // ButterKnife's debouncing listener ignores a click that follows closely on one it has just
    // accepted, so a double tap starts LoveDemoActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name views are only bound; they get no listener.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a repeated call fails at once instead of
    // touching cleared views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.img1 = null;
    target.tvName1 = null;
    target.img2 = null;
    target.tvName2 = null;
    target.img3 = null;
    target.tvName3 = null;
    target.img4 = null;
    target.tvName4 = null;
    target.img5 = null;
    target.tvName5 = null;

    // Each anonymous listener refers to the target, so it is removed from the view before the view
    // reference is dropped.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;

    // Marks the bindings as cleared; the check above relies on this being the last step.
    this.target = null;
  }
}
