/*
 * Looks up the title TextView of a HuashuCatsAdapter.ItemViewHolder by id with ButterKnife and
 * clears it again on unbind. If tv_title is missing or has the wrong type, the constructor fails
 * with a message naming tvTitle.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class HuashuCatsAdapter$ItemViewHolder_ViewBinding<T extends HuashuCatsAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuashuCatsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
