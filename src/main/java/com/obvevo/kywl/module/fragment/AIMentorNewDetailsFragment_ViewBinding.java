/*
 * Connects the first AI mentor details fragment to its layout by finding nineteen view fields by
 * id under a root view. Four of them, back_btn, img_zan, img_collect and img_share, get click
 * listeners that forward to the fragment's single onViewClicked. Those four views are also stored
 * here so their listeners can be removed later. unbind clears each fragment field, detaches the
 * four listeners and drops target, and a repeated unbind throws IllegalStateException.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AIMentorNewDetailsFragment_ViewBinding<T extends AIMentorNewDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listeners; the same views are also held by the fragment
   * fields.
   */
  private View backBtnView;

  private View imgCollectView;

  private View imgZanView;

  private View imgShareView;

  @UiThread
  public AIMentorNewDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The clickable view is looked up as a plain View and saved before the cast, because its
    // listener is attached to that same instance.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // Debouncing ignores a click that comes in before clicking is re-enabled after the last one,
    // so rapid taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all four clickable views, so onViewClicked has to branch on the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    // chatList is filled from the view with id recyclerView, which has to be an EasyRecyclerView
    // or the lookup throws.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'chatList'", EasyRecyclerView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // With target already null from an earlier unbind, this throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.progressBarH = null;
    target.chatList = null;
    target.rlView = null;
    target.imgBg = null;
    target.llZan = null;
    target.imgPlay = null;
    target.imgZan = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgGuide = null;
    target.rlGuide = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.tvNum = null;
    target.tvCollectNum = null;

    // Listeners hold the fragment through target; taking them off the views lets the fragment be
    // released.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;

    this.target = null;
  }
}
