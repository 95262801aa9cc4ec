/*
 * Fills six view fields held on the adapter itself, including its seek bar and read mark, from a
 * view passed in, and clears them on unbind. Each lookup fails when the id is absent or when its
 * view has another type. Unbind nulls every field and then the target, so a second call finds a
 * null target and throws.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class LiuYanXiangAdapter_ViewBinding<T extends LiuYanXiangAdapter>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public LiuYanXiangAdapter_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.activityPlaySeekbar = Utils.findRequiredViewAsType(view, R.id.activity_play_seekbar, "field 'activityPlaySeekbar'", SeekBar.class);
    target.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgGou = Utils.findRequiredViewAsType(view, R.id.img_gou, "field 'imgGou'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Taking a local copy first lets the null check detect bindings that were already cleared.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvName = null;
    target.tvTime = null;
    target.activityPlaySeekbar = null;
    target.imgPlay = null;
    target.tvDate = null;
    target.imgGou = null;
    this.target = null;
  }
}
