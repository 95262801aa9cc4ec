/*
 * Binds the six view fields of a FansAdapter row holder to their views by id and clears them on
 * unbind. The constructor looks up each id in source and checks its type, naming the quoted field
 * in the error when a view is missing or of another type. unbind sets every field to null and then
 * drops its own target reference.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FansAdapter$ItemViewHolder_ViewBinding<T extends FansAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FansAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because the first one sets target to null
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHeader = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvFansNum = null;
    target.tvFocus = null;
    target.imgVipLogo = null;

    this.target = null;
  }
}
