/*
 * Binds only the fragment's recyclerView. unbind nulls it and throws if called twice, because a
 * null target marks a binding that has already been cleared.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class EmotionSeekLabelHelpFragment_ViewBinding<T extends EmotionSeekLabelHelpFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EmotionSeekLabelHelpFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the field description if the layout has no RecyclerView at that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
