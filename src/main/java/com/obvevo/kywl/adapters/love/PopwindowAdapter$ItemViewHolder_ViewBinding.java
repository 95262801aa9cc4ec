/*
 * Uses ButterKnife to fill the image and title views of a PopwindowAdapter row holder, and clears
 * them on unbind; the constructor runs on the UI thread.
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

public class PopwindowAdapter$ItemViewHolder_ViewBinding<T extends PopwindowAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PopwindowAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type, naming the field in the error message.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.tvTitle = null;

    this.target = null;
  }
}
