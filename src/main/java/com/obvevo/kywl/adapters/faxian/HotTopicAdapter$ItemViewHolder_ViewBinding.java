/*
 * Binds the title and count TextViews of a HotTopicAdapter row by id, then unbind clears both
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.obvevo.kywl.adapters.faxian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class HotTopicAdapter$ItemViewHolder_ViewBinding<T extends HotTopicAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotTopicAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNum = null;

    this.target = null;
  }
}
