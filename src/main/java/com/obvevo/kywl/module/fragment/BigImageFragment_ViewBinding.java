/*
 * Looks up the required PhotoView with id pv_pic in the source view and stores it in the
 * fragment's pvPic field. unbind later clears that field and drops the fragment reference.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.github.chrisbanes.photoview.PhotoView;

public class BigImageFragment_ViewBinding<T extends BigImageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BigImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pvPic = null;

    this.target = null;
  }
}
