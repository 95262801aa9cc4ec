/*
 * Fills PlayActivity2's view fields from a view tree and connects six of those views to its
 * onViewClicked handler, then undoes both in unbind. The constructor looks up each id in source,
 * casts it to the field's type and stores it on target. For the six clickable ids it also keeps
 * the view in a private field and installs a debouncing listener. unbind may run once after
 * construction: it clears every target field, removes the six listeners through the kept views and
 * finally drops target.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PlayActivity2's views and sends clicks on back_btn, iv_prev, iv_play, iv_next, ll_play_list
 * and ll_timing to onViewClicked, the six ids of its @OnClick.
 */
public class PlayActivity2_ViewBinding<T extends PlayActivity2> implements Unbinder {
  /**
   * The activity being bound. It becomes null at the end of unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * This field and the five below hold the clickable views apart from target's fields, so unbind
   * can still remove their listeners after it has nulled those fields.
   */
  private View backBtnView;

  private View ivPrevView;

  private View ivPlayView;

  private View ivNextView;

  private View llPlayListView;

  private View llTimingView;

  @UiThread
  public PlayActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps here because the uncast view is also needed
    // for the kept field and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // A tap on back_btn reaches onViewClicked with the back_btn view as p0; all six listeners call
    // the same handler, so only the view passed in tells them apart. The debouncing base drops a
    // further click that arrives before the first one is released, so a quick double tap is
    // delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only one find-and-cast call and are not kept in a private
    // field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgMusic = Utils.findRequiredViewAsType(source, R.id.img_music, "field 'imgMusic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.activity_play_seekbar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_list, "field 'llPlayList' and method 'onViewClicked'");
    target.llPlayList = Utils.castView(view, R.id.ll_play_list, "field 'llPlayList'", LinearLayout.class);
    llPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timing, "field 'llTiming' and method 'onViewClicked'");
    target.llTiming = Utils.castView(view, R.id.ll_timing, "field 'llTiming'", LinearLayout.class);
    llTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.fragmentPlaybar = Utils.findRequiredViewAsType(source, R.id.fragment_playbar, "field 'fragmentPlaybar'", FrameLayout.class);
    target.activityPlay = Utils.findRequiredViewAsType(source, R.id.activity_play, "field 'activityPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and stops here instead of working on fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views; code in PlayActivity2
    // that touches them after unbind sees null.
    target.backBtn = null;
    target.toolBar = null;
    target.imgMusic = null;
    target.title = null;
    target.tvMusicName = null;
    target.tvAuthor = null;
    target.ivMode = null;
    target.ivPrev = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivMenu = null;
    target.seekBar = null;
    target.tvCurrentTime = null;
    target.tvTotalTime = null;
    target.llPlayList = null;
    target.llTiming = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.srf = null;
    target.fragmentPlaybar = null;
    target.activityPlay = null;

    // Removing each listener ends the view's hold on target through the anonymous class.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    llPlayListView.setOnClickListener(null);
    llPlayListView = null;
    llTimingView.setOnClickListener(null);
    llTimingView = null;

    // Cleared last, so the guard above trips only after every earlier step of this call has run.
    this.target = null;
  }
}
