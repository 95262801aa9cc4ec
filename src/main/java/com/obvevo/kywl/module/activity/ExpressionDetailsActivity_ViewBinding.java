/*
 * Connects the activity's annotated fields and click method to the inflated views. The constructor
 * looks up each required view by id and casts it to its field's type. For the four clickable views
 * it also stores the view and installs a debounced listener that forwards to onViewClicked. unbind
 * clears every field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpressionDetailsActivity_ViewBinding<T extends ExpressionDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131755295;

  private View view2131755529;

  private View view2131755525;

  private View view2131755530;

  @UiThread
  public ExpressionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the layout lacks the id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755295 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.rvExpressionDetails = Utils.findRequiredViewAsType(source, R.id.rv_expression_details, "field 'rvExpressionDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_or_cancel, "field 'tvChooseOrCancel' and method 'onViewClicked'");
    target.tvChooseOrCancel = Utils.castView(view, R.id.tv_choose_or_cancel, "field 'tvChooseOrCancel'", TextView.class);
    view2131755529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onViewClicked'");
    target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCNum = Utils.findRequiredViewAsType(source, R.id.tv_cNum, "field 'tvCNum'", TextView.class);
    target.imgChooseState = Utils.findRequiredViewAsType(source, R.id.img_choose_state, "field 'imgChooseState'", ImageView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rvExpressionDetails = null;
    target.tvChooseOrCancel = null;
    target.tvAllChoose = null;
    target.tvDownload = null;
    target.rlBottom = null;
    target.tvCNum = null;
    target.imgChooseState = null;
    target.srf = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755529.setOnClickListener(null);
    view2131755529 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;

    this.target = null;
  }
}
