/*
 * Binds five views of a MyPublishAdapter row holder from a source view and nulls them on unbind.
 * Each lookup is by id, as a required view cast to TextView or RelativeLayout. unbind first takes
 * the target, clears the stored reference and then the fields, so a second call throws
 * IllegalStateException.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class MyPublishAdapter$ItemViewHolder_ViewBinding<T extends MyPublishAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyPublishAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvAnswerNum = null;
    target.rlView = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
