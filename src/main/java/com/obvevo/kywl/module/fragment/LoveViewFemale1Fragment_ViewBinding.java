/*
 * Binds LoveViewFemale1Fragment's ten view fields from its layout and hooks the five image views
 * to the fragment's shared click handler; unbind clears fields and listeners. For each tile the
 * constructor finds and casts the image, stores it privately, attaches a listener calling
 * onViewClicked, then fetches the caption. Those private copies let unbind remove listeners after
 * the fragment's fields are already null.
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

public class LoveViewFemale1Fragment_ViewBinding<T extends LoveViewFemale1Fragment> implements Unbinder {
  protected T target;

  /**
   * Needed because target.img1 is nulled before the listener is removed, and this copy is what
   * unbind uses to reach the view.
   */
  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg4;

  private View viewImg5;

  @UiThread
  public LoveViewFemale1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Missing id or wrong view type stops binding with IllegalStateException carrying this
    // description.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    // Further clicks are dropped until a reset posted to the main thread runs, so one fast double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the captured final parameter, so the fragment stays reachable from the view until
        // unbind removes this listener.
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
    // Only a second unbind sees null here, and it throws instead of clearing twice.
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

    // Setting each listener to null drops the anonymous class and its captured fragment from the
    // view.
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
