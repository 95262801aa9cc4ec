/*
 * Binds AskAndAnswerActivity's seventeen view fields by id from a source view, and connects clicks
 * on back_btn, tv_search, img_next, img_tiyan and btn_open_vip to target.onViewClicked. Those five
 * views get debouncing listeners and are also kept in private fields, because unbind() must reach
 * them to detach the listeners. The constructor runs on the UI thread and fails at the first
 * missing or wrongly typed view. unbind() nulls all seventeen fields, detaches the five listeners
 * and then clears target, so a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskAndAnswerActivity_ViewBinding<T extends AskAndAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here so that unbind() can remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewBackBtn;

  private View viewTvSearch;

  private View viewImgNext;

  private View viewImgTiyan;

  private View viewBtnOpenVip;

  @UiThread
  public AskAndAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names both the
    // field and the method in the message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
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
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // srf must be a SmartRefreshLayout; a layout with another view under this id fails here, when
    // the views are bound.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    target.rlNone2 = Utils.findRequiredViewAsType(source, R.id.rl_none2, "field 'rlNone2'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuide1 = Utils.findRequiredViewAsType(source, R.id.rl_guide1, "field 'rlGuide1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tiyan, "field 'imgTiyan' and method 'onViewClicked'");
    target.imgTiyan = Utils.castView(view, R.id.img_tiyan, "field 'imgTiyan'", ImageView.class);
    viewImgTiyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuide2 = Utils.findRequiredViewAsType(source, R.id.rl_guide2, "field 'rlGuide2'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    viewBtnOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after unbind() has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.toolBar = null;
    target.recyclerView2 = null;
    target.srf = null;
    target.imgView2 = null;
    target.rlNone2 = null;
    target.llTips = null;
    target.imgNext = null;
    target.rlGuide1 = null;
    target.imgTiyan = null;
    target.rlGuide2 = null;
    target.tvView = null;
    target.btnOpenVip = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
    viewImgTiyan.setOnClickListener(null);
    viewImgTiyan = null;
    viewBtnOpenVip.setOnClickListener(null);
    viewBtnOpenVip = null;

    this.target = null;
  }
}
