/*
 * Binds four required views of OneiromancyCatsListFragment's layout into its fields and clears
 * them on unbind; no listeners are attached. A missing id or a wrong view type makes the
 * constructor throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class OneiromancyCatsListFragment_ViewBinding<T extends OneiromancyCatsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OneiromancyCatsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so changing a view's class in the layout
    // requires changing the field as well.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
