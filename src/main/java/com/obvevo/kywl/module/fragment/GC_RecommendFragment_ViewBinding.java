/*
 * Fills the fragment's recyclerView, tvNoneComments and srf by id from the source view, failing if
 * any is missing or of another type, and nulls them again in unbind.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GC_RecommendFragment_ViewBinding<T extends GC_RecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GC_RecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoneComments = Utils.findRequiredViewAsType(source, R.id.ll_none_comments, "field 'tvNoneComments'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNoneComments = null;
    target.srf = null;

    this.target = null;
  }
}
