/*
 * Connects the five TextViews of a CaogaoXiangAdapter row holder to views found by id in the row,
 * and clears them again on unbind. The constructor fills the fields. unbind() may be called once;
 * a second call throws because target is already null.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class CaogaoXiangAdapter$ItemViewHolder_ViewBinding<T extends CaogaoXiangAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CaogaoXiangAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tvFromName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvFromName = null;
    target.tvTime = null;

    this.target = null;
  }
}
