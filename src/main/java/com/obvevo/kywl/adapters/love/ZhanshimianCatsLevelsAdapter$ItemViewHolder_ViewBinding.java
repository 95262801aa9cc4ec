/*
 * Connects a ZhanshimianCatsLevelsAdapter.ItemViewHolder to the six views of its row through
 * Butterknife's Unbinder contract. The constructor finds each view by id and assigns it to the
 * matching holder field. unbind nulls those fields and the stored target, so the holder stops
 * referencing the views.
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

public class ZhanshimianCatsLevelsAdapter$ItemViewHolder_ViewBinding<T extends ZhanshimianCatsLevelsAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZhanshimianCatsLevelsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is of another type, so the row layout must contain all six ids.
    target.imgCatsLevel2 = Utils.findRequiredViewAsType(source, R.id.img_cats_level2, "field 'imgCatsLevel2'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llZhanshi = Utils.findRequiredViewAsType(source, R.id.ll_zhanshi, "field 'llZhanshi'", LinearLayout.class);
    target.imgPiaoquan = Utils.findRequiredViewAsType(source, R.id.img_piaoquan, "field 'imgPiaoquan'", ImageView.class);
    target.tvPiaoquan = Utils.findRequiredViewAsType(source, R.id.tv_piaoquan, "field 'tvPiaoquan'", TextView.class);
    target.rlPiaoquan = Utils.findRequiredViewAsType(source, R.id.rl_piaoquan, "field 'rlPiaoquan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null.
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
