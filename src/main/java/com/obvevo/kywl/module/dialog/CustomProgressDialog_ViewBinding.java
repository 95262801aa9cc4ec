/*
 * Generated binder that fills tv_message and waitImage on the dialog from R.id.tv_message and
 * R.id.wait, throwing when a view is missing or has the wrong type. It registers no listeners, so
 * unbind only nulls both fields and rejects a second call.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class CustomProgressDialog_ViewBinding<T extends CustomProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CustomProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.waitImage = Utils.findRequiredViewAsType(source, R.id.wait, "field 'waitImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_message = null;
    target.waitImage = null;

    this.target = null;
  }
}
