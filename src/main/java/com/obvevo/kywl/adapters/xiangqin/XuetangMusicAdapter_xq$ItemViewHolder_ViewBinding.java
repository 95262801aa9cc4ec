/*
 * Holds the view bindings for one course row holder. The constructor finds the title, price and
 * action TextViews and the ImageView by id and stores them on the holder. It throws if one is
 * missing or has the wrong type. unbind() sets every field back to null and releases the holder.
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

public class XuetangMusicAdapter_xq$ItemViewHolder_ViewBinding<T extends XuetangMusicAdapter_xq.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XuetangMusicAdapter_xq$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoLearn = Utils.findRequiredViewAsType(source, R.id.tv_go_learn, "field 'tvGoLearn'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // With target already cleared, a repeated unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGoLearn = null;
    target.imgView = null;

    this.target = null;
  }
}
