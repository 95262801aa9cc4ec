/*
 * Connects a HuashuShequSearchActivity to its layout. The constructor looks up each required view
 * by resource ID and stores it in the matching field of the target. It attaches debouncing click
 * listeners to back_btn, img_clear and tv_search, and all three call the same onViewClicked(View),
 * which switches on the clicked view's ID. unbind nulls every bound field, detaches the three
 * listeners through the views kept in the private fields, and throws if the binding was already
 * cleared.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.hhl.library.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuashuShequSearchActivity_ViewBinding<T extends HuashuShequSearchActivity> implements Unbinder {
  protected T target;

  private View viewBackBtn;

  private View viewImgClear;

  private View viewTvSearch;

  @UiThread
  public HuashuShequSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing ID or wrong view type throws during construction. The quoted text names the field
    // and the handler for that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can tell the three buttons apart by
        // ID.
        target.onViewClicked(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // The tag area is typed as FlowTagLayout, the class the activity sets its tag adapter and tag
    // click listener on.
    target.colorFlowLayout = Utils.findRequiredViewAsType(source, R.id.color_flow_layout, "field 'colorFlowLayout'", FlowTagLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.edtSearch = null;
    target.imgClear = null;
    target.imgSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.srf = null;
    target.colorFlowLayout = null;
    target.rlNone = null;

    // The three listeners are removed through the stored views, because the target's fields were
    // nulled above.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;

    this.target = null;
  }
}
