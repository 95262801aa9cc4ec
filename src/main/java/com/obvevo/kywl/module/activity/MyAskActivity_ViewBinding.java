/*
 * Connects MyAskActivity's annotated fields to views in its layout and sends clicks on four of
 * them to onViewClicked. The constructor looks up each view by id in source, checks its type and
 * stores it in the activity. For each clickable view it also keeps the view in a private field.
 * unbind runs once after construction: it clears the activity's fields and removes the click
 * listeners through those kept references.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAskActivity_ViewBinding<T extends MyAskActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on the back button. The other three view fields do
   * the same for the two tab labels and the ask image.
   */
  private View view2131755295;

  private View view2131755708;

  private View view2131755710;

  private View view2131755709;

  @UiThread
  public MyAskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from source, and
    // castView throws on a wrong view type. A layout change therefore fails at bind time rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755295 = view;
    // The debouncing listener ignores a click that comes too soon after an accepted one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up, cast and assigned, so unbind just nulls their
    // fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_has_reply, "field 'tvHasReply' and method 'onViewClicked'");
    target.tvHasReply = Utils.castView(view, R.id.tv_has_reply, "field 'tvHasReply'", TextView.class);
    view2131755708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none_reply, "field 'tvNoneReply' and method 'onViewClicked'");
    target.tvNoneReply = Utils.castView(view, R.id.tv_none_reply, "field 'tvNoneReply'", TextView.class);
    view2131755710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onViewClicked'");
    target.imgAsk = Utils.castView(view, R.id.img_ask, "field 'imgAsk'", ImageView.class);
    view2131755709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvHasReply = null;
    target.tvNoneReply = null;
    target.llView = null;
    target.recyclerView = null;
    target.imgAsk = null;
    target.srf = null;

    // Listeners are detached through the kept references, because the activity's own view fields
    // were nulled just above.
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755708.setOnClickListener(null);
    view2131755708 = null;
    view2131755710.setOnClickListener(null);
    view2131755710 = null;
    view2131755709.setOnClickListener(null);
    view2131755709 = null;
  }
}
