/*
 * Generated view binding for MyPubkishActivity. The constructor finds each required view by id and
 * casts it into the activity's fields. back_btn, ll_publish and tv_publish each get a debounced
 * click listener that calls the same onViewClicked(View), passing the clicked view so its id
 * selects the action. unbind nulls the fields, removes all three listeners and clears the target;
 * a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class MyPubkishActivity_ViewBinding<T extends MyPubkishActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listeners this
   * class set.
   */
  private View backBtnView;

  private View llPublishView;

  private View tvPublishView;

  @UiThread
  public MyPubkishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on because the activity's handler switches on its id.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The local variable view is reused for each clickable lookup; each result is copied into its
    // own field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws if the layout lacks rl_none or if that view is not a RelativeLayout.
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.llPublish = null;
    target.tvPublish = null;
    target.rlNone = null;

    // Detaching the listeners drops the references from the views to the activity held by the
    // anonymous classes.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;

    // Marks the binding as spent, so a repeated unbind fails at the check above.
    this.target = null;
  }
}
