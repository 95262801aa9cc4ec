/*
 * Binds SpeciallyNumAdapter.ItemViewHolder's tvNumber and tvDouhao fields to the tv_number and
 * tv_douhao views found in a source view, and sets them back to null on unbind.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class SpeciallyNumAdapter$ItemViewHolder_ViewBinding<T extends SpeciallyNumAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpeciallyNumAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDouhao = Utils.findRequiredViewAsType(source, R.id.tv_douhao, "field 'tvDouhao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDouhao = null;

    this.target = null;
  }
}
