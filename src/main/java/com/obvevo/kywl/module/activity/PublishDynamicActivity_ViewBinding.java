/*
 * Binds the views of the publish screen to fields of the given activity and sends clicks on six of
 * them to its onViewClicked method. The constructor looks up each view by resource id under source
 * and casts it to the field's type. For each clickable view it also keeps a plain View reference
 * here. unbind reverses every step: it nulls the target's fields, detaches the six listeners and
 * clears target, so it can succeed only once after construction.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class PublishDynamicActivity_ViewBinding<T extends PublishDynamicActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null at the end of unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * These six View references point to the same objects as the target's clickable fields, so
   * unbind can still reach them to remove their listeners after those fields are nulled.
   */
  private View backBtnView;

  private View llAddTopicView;

  private View rlSettingView;

  private View tvPublishView;

  private View imgGpsCloseView;

  private View rlGpsView;

  @UiThread
  public PublishDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted description names
    // the field and method in that error; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches onViewClicked once; the clicked view is passed on so one
    // handler can serve all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no click listener are looked up and cast in one call, and no separate
    // reference is kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.edtDec = Utils.findRequiredViewAsType(source, R.id.edt_dec, "field 'edtDec'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_topic, "field 'llAddTopic' and method 'onViewClicked'");
    target.llAddTopic = Utils.castView(view, R.id.ll_add_topic, "field 'llAddTopic'", LinearLayout.class);
    llAddTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_gps_close, "field 'imgGpsClose' and method 'onViewClicked'");
    target.imgGpsClose = Utils.castView(view, R.id.img_gps_close, "field 'imgGpsClose'", ImageView.class);
    imgGpsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gps, "field 'rlGps' and method 'onViewClicked'");
    target.rlGps = Utils.castView(view, R.id.rl_gps, "field 'rlGps'", RelativeLayout.class);
    rlGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check with target already null and fails here instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.edtDec = null;
    target.tvWordNum = null;
    target.llAddTopic = null;
    target.recycleView = null;
    target.rlSetting = null;
    target.tvPublish = null;
    target.tvType = null;
    target.llView1 = null;
    target.tvCity = null;
    target.llView2 = null;
    target.imgGpsClose = null;
    target.rlGps = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    llAddTopicView.setOnClickListener(null);
    llAddTopicView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    imgGpsCloseView.setOnClickListener(null);
    imgGpsCloseView = null;
    rlGpsView.setOnClickListener(null);
    rlGpsView = null;

    // Clearing target last means a failure partway through leaves it set, while a completed unbind
    // makes any later call fail at the check above.
    this.target = null;
  }
}
