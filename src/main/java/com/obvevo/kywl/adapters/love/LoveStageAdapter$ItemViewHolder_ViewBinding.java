/*
 * Fills the four annotated view fields of a love-stage row holder (icon, name, description and row
 * container) by resource id, and clears them on unbind. A lookup fails when the id is absent or
 * the view has another type. Unbind nulls each field and then the target, so a second call throws.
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

public class LoveStageAdapter$ItemViewHolder_ViewBinding<T extends LoveStageAdapter.ItemViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public LoveStageAdapter$ItemViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.imgView = Utils.findRequiredViewAsType(view, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(view, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // A null target marks bindings that were already cleared.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.imgView = null;
    target.tvName = null;
    target.tvDec = null;
    target.rlItem = null;
    this.target = null;
  }
}
