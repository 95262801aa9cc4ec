/*
 * Connects LoveView2Fragment's fields to views in its layout and wires the five image views to the
 * fragment's one click handler; unbind reverses both. Each tile follows the same steps in the
 * constructor: find, cast, keep a private reference, attach a listener calling onViewClicked, then
 * look up the caption below it. The private references serve only unbind, which needs them to
 * remove the listeners after the fragment's own fields are nulled.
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

public class LoveView2Fragment_ViewBinding<T extends LoveView2Fragment> implements Unbinder {
  protected T target;

  /**
   * Separate from target.img1 because unbind clears the fragment field before it detaches the
   * listener through this one.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  @UiThread
  public LoveView2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing; castView
    // throws too if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    // Debouncing ignores clicks that arrive before its posted reset runs, so a fast double tap
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured final parameter, not this.target, so the call still reaches
        // the fragment until the listener itself is removed.
        target.onViewClicked(clickedView);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    viewImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    viewImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached with null only on a repeat unbind, which is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing the listeners here ends the views' references to the fragment held by the anonymous
    // classes.
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg4.setOnClickListener(null);
    viewImg4 = null;
    viewImg5.setOnClickListener(null);
    viewImg5 = null;

    this.target = null;
  }
}
