/*
 * Connects a ZhanshimianDetailsAdapter.ItemViewHolder to its single image view by id and throws
 * IllegalStateException if the row lacks it. unbind nulls both that field and the stored target,
 * and calling it twice throws.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ZhanshimianDetailsAdapter$ItemViewHolder_ViewBinding<T extends ZhanshimianDetailsAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZhanshimianDetailsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgExpressionDetails = Utils.findRequiredViewAsType(source, R.id.img_expression_details, "field 'imgExpressionDetails'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgExpressionDetails = null;

    this.target = null;
  }
}
