/*
 * Connects the views of the SearchActivity2 layout to the activity's fields, and sends taps on
 * eight of them to the activity's onViewClicked(View). The constructor looks up each view by
 * resource id under source. Eight of those views are also kept in private fields, so that unbind
 * can detach their listeners later. unbind then clears the activity's fields, the listeners and
 * the target, in that order. unbind works once per construction, and a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.hhl.library.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity2_ViewBinding<T extends SearchActivity2> implements Unbinder {
  /**
   * The activity being bound. While it is non-null, the bindings count as live, and unbind checks
   * it to reject a repeat call.
   */
  protected T target;

  /**
   * This field and the seven View fields after it hold only the views that got a click listener,
   * so that unbind can reach them again after the activity's own fields are nulled.
   */
  private View backBtnView;

  private View tvSearchView;

  private View tvMohuView;

  private View tvJingqueView;

  private View btnSubmitView;

  private View btnOpenVipView;

  private View imgNextView;

  private View imgTiyanView;

  @UiThread
  public SearchActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butter Knife raises if no view with this id
    // exists under source. It names both the field and the method because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView. A layout change to another widget type
    // fails here, at bind time, instead of at first use.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight click listeners call the same onViewClicked, passing the tapped view, so the
        // activity has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and type-checked in one call and are not kept in
    // this class.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // This view and the next one feed the same click handler as the search views, so their taps
    // reach onViewClicked(View) as well.
    view = Utils.findRequiredView(source, R.id.tv_mohu, "field 'tvMohu' and method 'onViewClicked'");
    target.tvMohu = Utils.castView(view, R.id.tv_mohu, "field 'tvMohu'", TextView.class);
    tvMohuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingque, "field 'tvJingque' and method 'onViewClicked'");
    target.tvJingque = Utils.castView(view, R.id.tv_jingque, "field 'tvJingque'", TextView.class);
    tvJingqueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.colorFlowLayout = Utils.findRequiredViewAsType(source, R.id.color_flow_layout, "field 'colorFlowLayout'", FlowTagLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
    target.rlNone2 = Utils.findRequiredViewAsType(source, R.id.rl_none2, "field 'rlNone2'", RelativeLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // This view is bound both as a Button field and as a click source, so it is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVipDec = Utils.findRequiredViewAsType(source, R.id.rl_vip_dec, "field 'rlVipDec'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // In this layout, the two image views that sit next to the guide layouts are clickable, so
    // each gets a listener and a stored view.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuide1 = Utils.findRequiredViewAsType(source, R.id.rl_guide1, "field 'rlGuide1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tiyan, "field 'imgTiyan' and method 'onViewClicked'");
    target.imgTiyan = Utils.castView(view, R.id.img_tiyan, "field 'imgTiyan'", ImageView.class);
    imgTiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuide2 = Utils.findRequiredViewAsType(source, R.id.rl_guide2, "field 'rlGuide2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local makes it possible to check once and then use one reference
    // for all the nulling below.
    T target = this.target;
    // A second unbind, or one made before binding, finds target already null and fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer holds on to view objects after
    // unbind, even if the activity itself lives on.
    target.backBtn = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.toolBar = null;
    target.tvMohu = null;
    target.tvJingque = null;
    target.llView = null;
    target.recyclerView = null;
    target.srf = null;
    target.imgView = null;
    target.colorFlowLayout = null;
    target.rlNone = null;
    target.tvView = null;
    target.btnSubmit = null;
    target.imgView2 = null;
    target.tvView2 = null;
    target.rlNone2 = null;
    target.recyclerView2 = null;
    target.btnOpenVip = null;
    target.rlVipDec = null;
    target.llTips = null;
    target.imgNext = null;
    target.rlGuide1 = null;
    target.imgTiyan = null;
    target.rlGuide2 = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity. The stored views are then released too.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMohuView.setOnClickListener(null);
    tvMohuView = null;
    tvJingqueView.setOnClickListener(null);
    tvJingqueView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgTiyanView.setOnClickListener(null);
    imgTiyanView = null;

    // Cleared last, after all the fields and listeners, so that the guard at the top rejects any
    // later call.
    this.target = null;
  }
}
