/*
 * Generated binder for CollectCatsDialog. It assigns recyclerView and rlShagnla from the dialog's
 * view tree, throwing if either id is absent, and sends debounced clicks on rl_shagnla to
 * onViewClicked. unbind nulls both fields, detaches the click listener so the view stops holding
 * the dialog, and throws if called twice.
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

public class CollectCatsDialog_ViewBinding<T extends CollectCatsDialog> implements Unbinder {
  protected T target;

  private View viewRlShagnla;

  @UiThread
  public CollectCatsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_shagnla, "field 'rlShagnla' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the given field name
    // otherwise.
    target.rlShagnla = Utils.castView(view, R.id.rl_shagnla, "field 'rlShagnla'", RelativeLayout.class);
    viewRlShagnla = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rlShagnla = null;

    viewRlShagnla.setOnClickListener(null);
    viewRlShagnla = null;

    this.target = null;
  }
}
