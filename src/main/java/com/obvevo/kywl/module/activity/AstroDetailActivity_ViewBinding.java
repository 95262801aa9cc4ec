/*
 * Binds AstroDetailActivity's sixteen @BindView fields to the inflated layout, wires the back
 * button, and implements ButterKnife's Unbinder. The constructor resolves each id under source and
 * fails with IllegalStateException if one is missing. unbind() reverses this by nulling those
 * fields, detaching the back button's listener and dropping target; a second unbind() throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AstroDetailActivity_ViewBinding<T extends AstroDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener set on the back button.
   */
  private View viewBackBtn;

  @UiThread
  public AstroDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back_btn is both a field and a click target, so the raw view is fetched first, then cast,
    // and kept for unbind().
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // This is debounced like the other bound clicks. It calls the no-argument onViewClicked(),
    // matching the activity's @OnClick method, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The remaining fifteen views have no listeners and are only assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvAstro = Utils.findRequiredViewAsType(source, R.id.tv_astro, "field 'tvAstro'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.tvStar3 = Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tvStar3'", TextView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.tvStar4 = Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tvStar4'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind(), so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the references to the views, so activity code that runs after
    // unbind() would find them null.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvAstro = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvType1 = null;
    target.tvStar1 = null;
    target.tvType2 = null;
    target.tvStar2 = null;
    target.tvType3 = null;
    target.tvStar3 = null;
    target.tvType4 = null;
    target.tvStar4 = null;
    target.refreshLayout = null;
    target.tvContent = null;

    // The anonymous listener captures target, so it is removed before the binding lets go.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    this.target = null;
  }
}
