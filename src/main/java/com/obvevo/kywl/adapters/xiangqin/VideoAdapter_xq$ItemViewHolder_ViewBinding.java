/*
 * Fills the image and title fields of a VideoAdapter_xq.ItemViewHolder from a row view, and unbind
 * sets them back to null. Each lookup fails with an exception naming the field if its id is
 * missing or the view has the wrong type.
 */
package com.obvevo.kywl.adapters.xiangqin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class VideoAdapter_xq$ItemViewHolder_ViewBinding<T extends VideoAdapter_xq.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoAdapter_xq$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.tvTitle = null;

    this.target = null;
  }
}
