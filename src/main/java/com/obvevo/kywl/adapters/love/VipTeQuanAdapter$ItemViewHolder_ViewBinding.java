/*
 * Binds the picture and text views of a VipTeQuanAdapter row holder to its fields by resource ID,
 * and clears them again on unbind. The constructor runs on the UI thread, and unbind may run only
 * once.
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

public class VipTeQuanAdapter$ItemViewHolder_ViewBinding<T extends VipTeQuanAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VipTeQuanAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or if the view is not of the
    // given class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTequan = Utils.findRequiredViewAsType(source, R.id.tv_tequan, "field 'tvTequan'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvTequan = null;

    this.target = null;
  }
}
