/*
 * Copies views from the inflated layout into fields of a DynamicActivity and wires seven of them
 * to that activity's onViewClicked. The constructor must run first: it looks up each view, checks
 * its type, stores it on the target and keeps its own reference to each view that gets a click
 * listener. unbind, called once, clears every target field, detaches those seven listeners and
 * drops the target, so a second call fails. The constructor and unbind share only the target and
 * the seven saved view references.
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
 * The type parameter lets this binding fill a DynamicActivity subclass while writing only the
 * fields declared on DynamicActivity.
 */
public class DynamicActivity_ViewBinding<T extends DynamicActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind tells that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other six View
   * fields below.
   */
  private View backBtnView;

  private View imgMoreView;

  private View tvFocusNumView;

  private View tvFansNumView;

  private View tvPublishView;

  private View tvFoucsView;

  private View imgEditView;

  @UiThread
  public DynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning, so a wrong widget type
    // fails here rather than later in the activity.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Clicks from all seven views go to the same onViewClicked, so the target has to tell them
    // apart by the clicked view; the debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use the combined find-and-cast call, so no View reference is
    // kept for them.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum' and method 'onViewClicked'");
    target.tvFocusNum = Utils.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    tvFocusNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'onViewClicked'");
    target.tvFansNum = Utils.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    tvFansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foucs, "field 'tvFoucs' and method 'onViewClicked'");
    target.tvFoucs = Utils.castView(view, R.id.tv_foucs, "field 'tvFoucs'", TextView.class);
    tvFoucsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
   * Subclasses that override unbind must call this version, since it is the only place the
   * target's fields and the listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field the constructor filled is nulled so the activity stops referring to views
    // after unbinding.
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

    // Each anonymous listener captured the target, so removing it keeps the views from holding the
    // activity alive.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvFocusNumView.setOnClickListener(null);
    tvFocusNumView = null;
    tvFansNumView.setOnClickListener(null);
    tvFansNumView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvFoucsView.setOnClickListener(null);
    tvFoucsView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
