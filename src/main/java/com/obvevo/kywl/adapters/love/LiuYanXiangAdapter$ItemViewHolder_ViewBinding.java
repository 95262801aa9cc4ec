/*
 * Fills the four annotated view fields of a message-box row holder by resource id, and clears them
 * on unbind. Each lookup fails if the row lacks the id or if the view found there has another
 * type. Unbind nulls the fields and then the target, so calling it a second time throws.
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

public class LiuYanXiangAdapter$ItemViewHolder_ViewBinding<T extends LiuYanXiangAdapter.ItemViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public LiuYanXiangAdapter$ItemViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // A null target means unbind has already run once.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvName = null;
    target.tvTime = null;
    target.imgPlay = null;
    target.tvDate = null;
    this.target = null;
  }
}
