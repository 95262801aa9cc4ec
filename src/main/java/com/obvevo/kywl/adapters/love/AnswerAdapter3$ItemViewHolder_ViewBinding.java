/*
 * Binds the views of AnswerAdapter3.ItemViewHolder by id and later clears them. The constructor
 * finds each required view in source, checks its type and assigns it to the matching field of
 * target, including llView2 and llZan, which the holder's own constructor does not set. unbind
 * sets all these fields to null and drops target. The quoted field names appear only in the error
 * Butter Knife throws when a view is missing or has the wrong type.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerAdapter3$ItemViewHolder_ViewBinding<T extends AnswerAdapter3.ItemViewHolder> implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on this to reject a second
   * call.
   */
  protected T target;

  @UiThread
  public AnswerAdapter3$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this one to clear these
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.llView2 = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.llView = null;
    target.tvContent = null;
    target.rvComment = null;
    target.tvMore = null;
    target.rlComment = null;
    target.tvTime = null;
    target.imgVipLogo = null;

    this.target = null;
  }
}
