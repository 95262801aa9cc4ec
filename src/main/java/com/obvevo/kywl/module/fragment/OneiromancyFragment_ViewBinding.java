/*
 * Binds OneiromancyFragment's views from an inflated layout and routes its three clickable rows to
 * onViewClicked. The constructor looks up each required view by id and casts it into the matching
 * target field. For ll_search, ll_refresh and ll_refresh1 it also keeps the view and installs a
 * debouncing click listener. unbind reverses all of this: it nulls every target field, removes the
 * three listeners and drops the target, and a second call throws.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneiromancyFragment_ViewBinding<T extends OneiromancyFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the ll_search, ll_refresh and ll_refresh1 views in that order, so
   * unbind can detach their listeners after the target's fields have been nulled.
   */
  private View view2131755760;

  private View view2131755517;

  private View view2131756223;

  @UiThread
  public OneiromancyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is not in source, so a layout
    // missing any bound id fails at binding time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131755760 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid taps on one row reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotDream = Utils.findRequiredViewAsType(source, R.id.rv_hot_dream, "field 'rvHotDream'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh1, "field 'llRefresh1' and method 'onViewClicked'");
    target.llRefresh1 = Utils.castView(view, R.id.ll_refresh1, "field 'llRefresh1'", LinearLayout.class);
    view2131756223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotTopic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'rvHotTopic'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgRefresh1 = Utils.findRequiredViewAsType(source, R.id.img_refresh1, "field 'imgRefresh1'", ImageView.class);
    target.imgRefresh2 = Utils.findRequiredViewAsType(source, R.id.img_refresh2, "field 'imgRefresh2'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSearch = null;
    target.recyclerView = null;
    target.llRefresh = null;
    target.rvHotDream = null;
    target.llRefresh1 = null;
    target.rvHotTopic = null;
    target.edtSearch = null;
    target.srf = null;
    target.imgRefresh1 = null;
    target.imgRefresh2 = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;

    // Listeners are removed through the kept views because the matching target fields were nulled
    // above.
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131756223.setOnClickListener(null);
    view2131756223 = null;

    this.target = null;
  }
}
