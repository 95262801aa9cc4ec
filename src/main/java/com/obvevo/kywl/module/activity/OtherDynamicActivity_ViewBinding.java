/*
 * Puts the views of OtherDynamicActivity's layout into the activity's fields, sends clicks from
 * seven of them to the activity's click handler, and undoes all of it in unbind. The constructor
 * looks up each id under the given root view and stores the result in the target. The seven
 * clickable views are also kept in private fields, because unbind must still reach them to remove
 * their listeners after the target's fields are cleared. The binding holds the target from
 * construction until unbind, and unbind succeeds only once.
 */
package com.obvevo.kywl.module.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets a subclass of the activity use this binding; the activity's fields are assigned directly,
 * so they must be visible from this package.
 */
public class OtherDynamicActivity_ViewBinding<T extends OtherDynamicActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats null here as proof that
   * it already ran.
   */
  protected T target;

  /**
   * This and the six fields below are kept only so unbind can detach the click listeners, since
   * the matching target fields are nulled first.
   */
  private View viewBackBtn;

  private View viewImgMore;

  private View viewTvFocusNum;

  private View viewTvFansNum;

  private View viewTvPublish;

  private View viewTvFoucs;

  private View viewImgEdit;

  /**
   * Runs on the main thread, like any view access. Each required lookup throws if the id is
   * missing under source, and castView throws if the view has a different type; the quoted text
   * names the field or method in that error.
   */
  @UiThread
  public OtherDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the untyped view is still needed to attach the listener and to save for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, so one activity method serves all seven clickable
        // views.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with no click handler is looked up and cast in one step and needs no saved reference.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum' and method 'onViewClicked'");
    target.tvFocusNum = Utils.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    viewTvFocusNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    viewTvFansNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foucs, "field 'tvFoucs' and method 'onViewClicked'");
    target.tvFoucs = Utils.castView(view, R.id.tv_foucs, "field 'tvFoucs'", TextView.class);
    viewTvFoucs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.llNoneComments = Utils.findRequiredViewAsType(source, R.id.ll_none_comments, "field 'llNoneComments'", LinearLayout.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version. A second call
   * throws IllegalStateException, because this.target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable while its fields are nulled; this.target itself is
    // cleared last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's view fields lets the view tree be collected even if the activity object
    // lives longer than its views.
    target.backBtn = null;
    target.imgMore = null;
    target.toolBar = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.recyclerView = null;
    target.tvPublish = null;
    target.tvFoucs = null;
    target.imgHeader = null;
    target.llTop = null;
    target.srf = null;
    target.imgBg = null;
    target.llNoneComments = null;
    target.tvQianming = null;
    target.imgEdit = null;
    target.llView = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgVipLogo = null;
    target.rlHead = null;

    // Removing each listener drops the anonymous class from the view, and that class holds the
    // final target captured in the constructor.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewTvFocusNum.setOnClickListener(null);
    viewTvFocusNum = null;
    viewTvFansNum.setOnClickListener(null);
    viewTvFansNum = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvFoucs.setOnClickListener(null);
    viewTvFoucs = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;

    // Cleared last, so any later unbind call fails at the null check above.
    this.target = null;
  }
}
