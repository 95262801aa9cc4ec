/*
 * Binds the views of a KidNumActivity layout to the activity's fields and sends taps on the back,
 * previous and next buttons to its onViewClicked(View). The constructor runs on the UI thread
 * against an inflated layout, and each required lookup throws if its id is missing from source.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * every bound field, removes the listeners and then drops the target, so a second call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class KidNumActivity_ViewBinding<T extends KidNumActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The same view is also stored in
   * target.backBtn, which unbind clears separately.
   */
  private View viewBackBtn;

  private View viewBtnPre;

  private View viewBtnNext;

  @UiThread
  public KidNumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is quoted in the exception ButterKnife throws when the id is absent
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call the same onViewClicked(View), and the activity tells them apart
        // by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvSt = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tvSt'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", Button.class);
    viewBtnPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    // After the first unbind target is null, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgSex = null;
    target.tvSt = null;
    target.tvNum = null;
    target.tvContent = null;
    target.btnPre = null;
    target.btnNext = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBtnPre.setOnClickListener(null);
    viewBtnPre = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
