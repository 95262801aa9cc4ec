/*
 * Uses ButterKnife to fill the four text views of a PiaoQuanAdapter row holder from an inflated
 * view, and clears them again on unbind. The constructor runs on the UI thread, and unbind may be
 * called only once per binding.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class PiaoQuanAdapter$ItemViewHolder_ViewBinding<T extends PiaoQuanAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PiaoQuanAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tvFromName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the views.
    target.tvName = null;
    target.tvTitle = null;
    target.tvFromName = null;
    target.tvTime = null;

    this.target = null;
  }
}
