/*
 * ButterKnife view binding for GuangchangFragment. The constructor looks up each view by id in the
 * source view and assigns it to the matching field of the target. It also routes clicks on
 * img_close and tv_content to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and removing both click listeners; it may be called only once.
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
import com.obvevo.kywl.widget.autoscrolllayout.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuangchangFragment_ViewBinding<T extends GuangchangFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imgCloseView;

  private View tvContentView;

  @UiThread
  public GuangchangFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that error message.
    target.hsvRecyclerView = Utils.findRequiredViewAsType(source, R.id.hsv_recyclerView, "field 'hsvRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llHotTopic = Utils.findRequiredViewAsType(source, R.id.ll_hot_topic, "field 'llHotTopic'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.llNoneComments = Utils.findRequiredViewAsType(source, R.id.ll_none_comments, "field 'llNoneComments'", LinearLayout.class);
    // The local view variable is reused for both clickable views, which are bound as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", ScrollTextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvRecyclerView = null;
    target.recyclerView = null;
    target.llView = null;
    target.llHotTopic = null;
    target.view = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.llNoneComments = null;
    target.imgClose = null;
    target.rlTips = null;
    target.tvContent = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
