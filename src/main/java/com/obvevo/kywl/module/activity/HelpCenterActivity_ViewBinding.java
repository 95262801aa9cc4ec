/*
 * Connects HelpCenterActivity's annotated fields and its click handler to views in the inflated
 * layout, and later undoes that. For each id, the constructor looks the view up under source,
 * casts it to the field's declared type and stores it on target. For the fourteen clickable ids it
 * also keeps the view in a private field and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked(v). unbind reverses all of this: it nulls target's fields, detaches every
 * listener and drops target, so it can succeed only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each viewX field keeps a clickable view so that unbind can still remove its listener after
   * target's own field has been nulled.
   */
  private View viewBackBtn;

  private View viewLlAcoount;

  private View viewLlPay;

  private View viewLlPage;

  private View viewLlBuy;

  private View viewLlAdvice;

  private View viewLlBug;

  private View viewRlQ1;

  private View viewRlQ2;

  private View viewRlQ3;

  private View viewRlQ4;

  private View viewRlQ5;

  private View viewRlQ7;

  private View viewRlQ6;

  /**
   * Must run on the main thread. source is the root searched for every id, which is the activity's
   * window decor view when bound through ButterKnife.bind(activity).
   */
  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent, and castView throws if the view is not an ImageView. For example, a layout without
    // back_btn fails here before any listener is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // it posts after the previous click, so a fast double tap opens only one screen. The flag is
    // shared by all such listeners, so a tap on a second row in the same instant is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no separate view reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_acoount, "field 'llAcoount' and method 'onViewClicked'");
    target.llAcoount = Utils.castView(view, R.id.ll_acoount, "field 'llAcoount'", LinearLayout.class);
    viewLlAcoount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_page, "field 'llPage' and method 'onViewClicked'");
    target.llPage = Utils.castView(view, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    viewLlPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llAccountView is bound without a listener and has no view field, so unbind only nulls it on
    // target.
    target.llAccountView = Utils.findRequiredViewAsType(source, R.id.ll_account_view, "field 'llAccountView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "field 'llAdvice' and method 'onViewClicked'");
    target.llAdvice = Utils.castView(view, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    viewLlAdvice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bug, "field 'llBug' and method 'onViewClicked'");
    target.llBug = Utils.castView(view, R.id.ll_bug, "field 'llBug'", LinearLayout.class);
    viewLlBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q1, "field 'rlQ1' and method 'onViewClicked'");
    target.rlQ1 = Utils.castView(view, R.id.rl_q1, "field 'rlQ1'", RelativeLayout.class);
    viewRlQ1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q2, "field 'rlQ2' and method 'onViewClicked'");
    target.rlQ2 = Utils.castView(view, R.id.rl_q2, "field 'rlQ2'", RelativeLayout.class);
    viewRlQ2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q3, "field 'rlQ3' and method 'onViewClicked'");
    target.rlQ3 = Utils.castView(view, R.id.rl_q3, "field 'rlQ3'", RelativeLayout.class);
    viewRlQ3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q4, "field 'rlQ4' and method 'onViewClicked'");
    target.rlQ4 = Utils.castView(view, R.id.rl_q4, "field 'rlQ4'", RelativeLayout.class);
    viewRlQ4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q5, "field 'rlQ5' and method 'onViewClicked'");
    target.rlQ5 = Utils.castView(view, R.id.rl_q5, "field 'rlQ5'", RelativeLayout.class);
    viewRlQ5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q7, "field 'rlQ7' and method 'onViewClicked'");
    target.rlQ7 = Utils.castView(view, R.id.rl_q7, "field 'rlQ7'", RelativeLayout.class);
    viewRlQ7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_q6, "field 'rlQ6' and method 'onViewClicked'");
    target.rlQ6 = Utils.castView(view, R.id.rl_q6, "field 'rlQ6'", RelativeLayout.class);
    viewRlQ6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // refreshLayout is bound last and has no click handler; a missing or wrongly typed view still
    // throws, after all listeners above have been set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the views.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.llAcoount = null;
    target.llPay = null;
    target.llPage = null;
    target.llAccountView = null;
    target.llBuy = null;
    target.llAdvice = null;
    target.llBug = null;
    target.rlQ1 = null;
    target.rlQ2 = null;
    target.rlQ3 = null;
    target.rlQ4 = null;
    target.rlQ5 = null;
    target.rlQ7 = null;
    target.rlQ6 = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The viewX fields are all non-null here because the constructor either set
    // every one of them or threw.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewLlAcoount.setOnClickListener(null);
    viewLlAcoount = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewLlPage.setOnClickListener(null);
    viewLlPage = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewLlAdvice.setOnClickListener(null);
    viewLlAdvice = null;
    viewLlBug.setOnClickListener(null);
    viewLlBug = null;
    viewRlQ1.setOnClickListener(null);
    viewRlQ1 = null;
    viewRlQ2.setOnClickListener(null);
    viewRlQ2 = null;
    viewRlQ3.setOnClickListener(null);
    viewRlQ3 = null;
    viewRlQ4.setOnClickListener(null);
    viewRlQ4 = null;
    viewRlQ5.setOnClickListener(null);
    viewRlQ5 = null;
    viewRlQ7.setOnClickListener(null);
    viewRlQ7 = null;
    viewRlQ6.setOnClickListener(null);
    viewRlQ6 = null;

    // Clearing target last marks this binding as used, for the check at the top.
    this.target = null;
  }
}
