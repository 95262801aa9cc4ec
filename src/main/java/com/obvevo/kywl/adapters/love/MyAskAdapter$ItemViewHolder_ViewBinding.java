/*
 * Binds a MyAskAdapter row holder's title and content TextViews from a source view and clears them
 * again on unbind. The constructor looks up each view by id as a required view of the given type.
 * unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class MyAskAdapter$ItemViewHolder_ViewBinding<T extends MyAskAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyAskAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
