/*
 * Binds the three annotated view fields of a MiaozhaoAdapter_jinjie to views found in a given
 * tree, and clears them again on unbind.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class MiaozhaoAdapter_jinjie_ViewBinding<T extends MiaozhaoAdapter_jinjie> implements Unbinder {
  protected T target;

  @UiThread
  public MiaozhaoAdapter_jinjie_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.tvNum = null;
    target.tvTitle = null;

    this.target = null;
  }
}
