/*
 * ButterKnife Unbinder for XinKeKeChengAdapter.ItemViewHolder. The constructor finds five views in
 * the row by id and stores them in the holder. unbind sets those five fields back to null and
 * drops the holder. The constructor must run on the UI thread, and subclasses overriding unbind
 * have to call it.
 */
package com.obvevo.kywl.adapters.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class XinKeKeChengAdapter$ItemViewHolder_ViewBinding<T extends XinKeKeChengAdapter.ItemViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public XinKeKeChengAdapter$ItemViewHolder_ViewBinding(T target, View source) {
      this.target = target;

      // Each lookup throws if its id is missing or the view is not of the given class, naming the
      // field in the message.
      target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
      target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
      target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
      target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgView = null;
      target.tvMusicName = null;
      target.tvAuthor = null;
      target.tvOriginalPrice = null;
      target.tvPrice = null;

      this.target = null;
   }
}
