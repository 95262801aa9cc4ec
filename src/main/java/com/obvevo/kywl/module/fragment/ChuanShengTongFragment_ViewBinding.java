/*
 * Binds the fragment's annotated views from the inflated layout. Six views are looked up, cast,
 * and given a debouncing click listener that calls onViewClicked; four more are only looked up and
 * cast. Each clickable view is also kept in a field of this class so unbind can remove its
 * listener. unbind clears every bound field, removes the six listeners and drops the target, after
 * which a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.autoscrolllayout.VerticalScrollLayout;
import com.orzangleli.xdanmuku.DanmuContainerView;

/**
 * T is bounded by ChuanShengTongFragment, so a subclass of it can be bound by the same class.
 */
public class ChuanShengTongFragment_ViewBinding<T extends ChuanShengTongFragment> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove each click listener; the fragment's own
   * fields are cleared separately.
   */
  private View tvChuanshengtongView;
  private View tvHelpView;
  private View imgPlayView;
  private View imgPublishView;
  private View tvCaogaoView;
  private View tvLiuyanView;

  @UiThread
  public ChuanShengTongFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_chuanshengtong, "field 'tvChuanshengtong' and method 'onViewClicked'");
    // castView fails when the found view is not a TextView, so a layout change to another widget
    // type surfaces here at bind time.
    target.tvChuanshengtong = Utils.castView(view, R.id.tv_chuanshengtong, "field 'tvChuanshengtong'", TextView.class);
    tvChuanshengtongView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it is re-enabled,
    // and otherwise forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caogao, "field 'tvCaogao' and method 'onViewClicked'");
    target.tvCaogao = Utils.castView(view, R.id.tv_caogao, "field 'tvCaogao'", TextView.class);
    tvCaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liuyan, "field 'tvLiuyan' and method 'onViewClicked'");
    target.tvLiuyan = Utils.castView(view, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    tvLiuyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views have no click handler, so each is looked up and cast in one call and needs
    // no listener cleanup.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.danmuContainerView = Utils.findRequiredViewAsType(source, R.id.danmuContainerView, "field 'danmuContainerView'", DanmuContainerView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mSeekBar'", SeekBar.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", VerticalScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChuanshengtong = null;
    target.tvHelp = null;
    target.imgPlay = null;
    target.imgPublish = null;
    target.tvCaogao = null;
    target.tvLiuyan = null;
    target.rlTop = null;
    target.danmuContainerView = null;
    target.mSeekBar = null;
    target.scrollLayout = null;

    // Removing the listeners drops their references to target, which each anonymous listener
    // holds.
    tvChuanshengtongView.setOnClickListener(null);
    tvChuanshengtongView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    tvCaogaoView.setOnClickListener(null);
    tvCaogaoView = null;
    tvLiuyanView.setOnClickListener(null);
    tvLiuyanView = null;

    this.target = null;
  }
}
