/*
 * Looks up the three required text views by id, casts each to TextView, and stores them in the
 * fragment's fields. unbind nulls them and the target, and throws IllegalStateException if it is
 * called again.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class CourseDescriptionFragment_ViewBinding<T extends CourseDescriptionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDescriptionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView, so a layout
    // mismatch shows up as soon as the view is bound.
    target.tvZhuanti = Utils.findRequiredViewAsType(source, R.id.tv_zhuanti, "field 'tvZhuanti'", TextView.class);
    target.tvRenqun = Utils.findRequiredViewAsType(source, R.id.tv_renqun, "field 'tvRenqun'", TextView.class);
    target.tvTese = Utils.findRequiredViewAsType(source, R.id.tv_tese, "field 'tvTese'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhuanti = null;
    target.tvRenqun = null;
    target.tvTese = null;

    this.target = null;
  }
}
