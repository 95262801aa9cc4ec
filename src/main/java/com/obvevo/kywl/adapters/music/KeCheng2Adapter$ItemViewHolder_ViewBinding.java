/*
 * Binds a KeCheng2Adapter row's views by id into the holder's fields and clears them again later.
 * Each lookup uses findRequiredViewAsType, which fails with an error naming the field if the id is
 * missing or the view has another type. unbind sets every bound field to null and drops the holder
 * reference. The object can therefore be unbound only once.
 */
package com.obvevo.kywl.adapters.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class KeCheng2Adapter$ItemViewHolder_ViewBinding<T extends KeCheng2Adapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KeCheng2Adapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvListenerNum = Utils.findRequiredViewAsType(source, R.id.tv_listener_num, "field 'tvListenerNum'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.carview = Utils.findRequiredViewAsType(source, R.id.carview, "field 'carview'", CardView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgView = null;
    target.tvMusicName = null;
    target.tvAuthor = null;
    target.tvListenerNum = null;
    target.tvOriginalPrice = null;
    target.tvPrice = null;
    target.carview = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
