/*
 * Binds the title, read-count and answer-count TextViews of a HuashuSearchAdapter.ItemViewHolder
 * by id through ButterKnife, and nulls them on unbind. Each lookup fails with a message naming its
 * field if the view is missing or is not a TextView. After unbind the target reference is dropped,
 * so this object holds none of the row's views.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class HuashuSearchAdapter$ItemViewHolder_ViewBinding<T extends HuashuSearchAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuashuSearchAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvReadNum = null;
    target.tvAnswerNum = null;

    this.target = null;
  }
}
