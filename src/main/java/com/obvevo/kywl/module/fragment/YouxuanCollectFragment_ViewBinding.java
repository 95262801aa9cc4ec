/*
 * Binds YouxuanCollectFragment's view fields to an inflated layout and clears them again. The
 * constructor finds each id under source and casts it to the field's type, failing if a view is
 * missing or of another type. No listeners are set, so unbind only nulls the fields and then
 * target, after which a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouxuanCollectFragment_ViewBinding<T extends YouxuanCollectFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, with source being the inflated root of the fragment's layout.
   */
  @UiThread
  public YouxuanCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.rlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_message, "field 'rlNoMessage'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.srf = null;
    target.imgView = null;
    target.rlNoMessage = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    this.target = null;
  }
}
