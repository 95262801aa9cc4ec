/*
 * Binds six views of a CoverAdapter2 row holder onto its fields by id, and clears them again. The
 * constructor looks up each view in source and assigns it with a type check. Butter Knife's
 * Utils.findRequiredViewAsType throws, naming the field, when an id is absent or the view has
 * another type. unbind nulls every field and then the target.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class CoverAdapter2$ItemViewHolder_ViewBinding<T extends CoverAdapter2.ItemViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected
   * and rejected.
   */
  protected T target;

  @UiThread
  public CoverAdapter2$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgCatsLevel2 = Utils.findRequiredViewAsType(source, R.id.img_cats_level2, "field 'imgCatsLevel2'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llZhanshi = Utils.findRequiredViewAsType(source, R.id.ll_zhanshi, "field 'llZhanshi'", LinearLayout.class);
    target.imgPiaoquan = Utils.findRequiredViewAsType(source, R.id.img_piaoquan, "field 'imgPiaoquan'", ImageView.class);
    target.tvPiaoquan = Utils.findRequiredViewAsType(source, R.id.tv_piaoquan, "field 'tvPiaoquan'", TextView.class);
    target.rlPiaoquan = Utils.findRequiredViewAsType(source, R.id.rl_piaoquan, "field 'rlPiaoquan'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCatsLevel2 = null;
    target.tvName = null;
    target.llZhanshi = null;
    target.imgPiaoquan = null;
    target.tvPiaoquan = null;
    target.rlPiaoquan = null;

    this.target = null;
  }
}
