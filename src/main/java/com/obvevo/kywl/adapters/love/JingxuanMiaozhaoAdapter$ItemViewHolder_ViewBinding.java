/*
 * Connects a JingxuanMiaozhaoAdapter.ItemViewHolder to its row view. The constructor looks up
 * tv_title and tv_dec and stores them, as TextView, in the holder's fields, and unbind sets both
 * fields and its own target to null.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class JingxuanMiaozhaoAdapter$ItemViewHolder_ViewBinding<T extends JingxuanMiaozhaoAdapter.ItemViewHolder> implements Unbinder {
  protected T target;
  
  @UiThread
  public JingxuanMiaozhaoAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    target.tvTitle = null;
    target.tvDec = null;
    this.target = null;
  }
}
