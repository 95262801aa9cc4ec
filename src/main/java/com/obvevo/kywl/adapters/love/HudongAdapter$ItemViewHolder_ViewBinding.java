/*
 * Wires the views of one item row into a HudongAdapter.ItemViewHolder and later detaches them. The
 * constructor looks up each of eight views in source by id and stores it in the matching holder
 * field. unbind nulls those same fields and drops the holder, so it must come after construction
 * and may run only once.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HudongAdapter$ItemViewHolder_ViewBinding<T extends HudongAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HudongAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife's required lookup fails fast if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvNews = null;
    target.imgNews = null;
    target.rlTop = null;

    this.target = null;
  }
}
