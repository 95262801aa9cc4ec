/*
 * Connects the views in AllCatsDialog's layout to its fields and click handler, and later
 * disconnects them. The constructor fills recyclerView and rlShagnla and routes clicks on
 * rlShagnla to onViewClicked. unbind clears those fields and the listener, and it may run only
 * once after construction.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class AllCatsDialog_ViewBinding<T extends AllCatsDialog> implements Unbinder {
  protected T target;

  private View rlShagnlaView;

  @UiThread
  public AllCatsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException if the layout has no view with
    // this id; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_shagnla, "field 'rlShagnla' and method 'onViewClicked'");
    target.rlShagnla = Utils.castView(view, R.id.rl_shagnla, "field 'rlShagnla'", RelativeLayout.class);
    rlShagnlaView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so rapid double taps call dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rlShagnla = null;

    // Detaching the listener stops the view from keeping the dialog reachable after unbinding.
    rlShagnlaView.setOnClickListener(null);
    rlShagnlaView = null;

    this.target = null;
  }
}
