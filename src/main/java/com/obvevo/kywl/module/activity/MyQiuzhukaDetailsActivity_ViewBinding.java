/*
 * Connects MyQiuzhukaDetailsActivity's @BindView fields to views that are looked up by id in a
 * source view, and routes back-button clicks to onViewClicked. Construction fails if any of the
 * required views is missing or of the wrong class. unbind nulls every bound field, detaches the
 * click listener and clears the target, and it throws if it is called a second time.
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

public class MyQiuzhukaDetailsActivity_ViewBinding<T extends MyQiuzhukaDetailsActivity> implements Unbinder {
  /**
   * Cleared by unbind, and its null state marks the binding as released.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View viewBackBtn;

  @UiThread
  public MyQiuzhukaDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup checks both presence and type, and a view of another class fails with
    // a message naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvQzName = Utils.findRequiredViewAsType(source, R.id.tv_qz_name, "field 'tvQzName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvDsName = Utils.findRequiredViewAsType(source, R.id.tv_ds_name, "field 'tvDsName'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvWxId = Utils.findRequiredViewAsType(source, R.id.tv_wx_id, "field 'tvWxId'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rlMainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so that the activity no longer holds the
    // views after unbinding.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvType = null;
    target.tvQzName = null;
    target.tvTitle = null;
    target.tvDec = null;
    target.rlTop = null;
    target.imgView = null;
    target.imgHeader = null;
    target.tvDsName = null;
    target.imgQr = null;
    target.tvWxId = null;
    target.rlBottom = null;
    target.rlMainView = null;

    // Removing the listener stops a late click from reaching the released activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
