/*
 * Fills the seven view fields of a HuashuAdapter.ItemViewHolder from an inflated row and clears
 * them again. The constructor looks up each id under source with ButterKnife's
 * findRequiredViewAsType. That lookup fails with an error naming the field when an id is absent or
 * the view has another type. unbind then nulls every field and the held target, so one binding can
 * be released exactly once.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.CircleImageView;

public class HuashuAdapter$ItemViewHolder_ViewBinding<T extends HuashuAdapter.ItemViewHolder> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and null marks a binding that has been
   * cleared.
   */
  protected T target;

  @UiThread
  public HuashuAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgView = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvReadNum = null;
    target.tvAnswerNum = null;
    target.tvType = null;

    this.target = null;
  }
}
