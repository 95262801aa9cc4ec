/*
 * Binds ZhuangBJieTuActivity's view fields to an inflated layout and later releases them. The
 * constructor finds every view by id under source and casts it to the field type. It gives seven
 * of the views a debounced click listener that calls target.onViewClicked, and it keeps those
 * seven views in private fields for unbind. unbind clears target's fields, detaches the listeners
 * and nulls target, so it can succeed only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class ZhuangBJieTuActivity_ViewBinding<T extends ZhuangBJieTuActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Remembered only to remove its listener in unbind. Together with the six similar fields, this
   * covers every view that receives clicks.
   */
  private View viewBackBtn;

  private View viewLlLingqian;

  private View viewLlZhuanzhang;

  private View viewLlTixian;

  private View viewLlQianbao;

  private View viewLlYuer;

  private View viewLlZhangdan;

  @UiThread
  public ZhuangBJieTuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // All seven listeners route to one handler. The debouncing base suppresses clicks that arrive
    // before the main thread has re-armed it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    // These three views only display content, so they are bound without a listener and have no
    // view field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lingqian, "field 'llLingqian' and method 'onViewClicked'");
    target.llLingqian = Utils.castView(view, R.id.ll_lingqian, "field 'llLingqian'", LinearLayout.class);
    viewLlLingqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    view = Utils.findRequiredView(source, R.id.ll_zhuanzhang, "field 'llZhuanzhang' and method 'onViewClicked'");
    target.llZhuanzhang = Utils.castView(view, R.id.ll_zhuanzhang, "field 'llZhuanzhang'", LinearLayout.class);
    viewLlZhuanzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    view = Utils.findRequiredView(source, R.id.ll_tixian, "field 'llTixian' and method 'onViewClicked'");
    target.llTixian = Utils.castView(view, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    viewLlTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'llQianbao' and method 'onViewClicked'");
    target.llQianbao = Utils.castView(view, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    viewLlQianbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    // llWx and llZfb, like title, are bound without a click listener.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yuer, "field 'llYuer' and method 'onViewClicked'");
    target.llYuer = Utils.castView(view, R.id.ll_yuer, "field 'llYuer'", LinearLayout.class);
    viewLlYuer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    view = Utils.findRequiredView(source, R.id.ll_zhangdan, "field 'llZhangdan' and method 'onViewClicked'");
    target.llZhangdan = Utils.castView(view, R.id.ll_zhangdan, "field 'llZhangdan'", LinearLayout.class);
    viewLlZhangdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        }
        });
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling this twice throws, because this.target is cleared at the end of the first call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block, the activity's bound fields read null, so activity code that runs after
    // unbind must not touch them.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvView = null;
    target.llLingqian = null;
    target.llZhuanzhang = null;
    target.llTixian = null;
    target.llQianbao = null;
    target.llWx = null;
    target.llYuer = null;
    target.llZhangdan = null;
    target.llZfb = null;

    // Removing the listeners stops later clicks from reaching a target that is gone and drops the
    // listener-to-activity references.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewLlLingqian.setOnClickListener(null);
    viewLlLingqian = null;
    viewLlZhuanzhang.setOnClickListener(null);
    viewLlZhuanzhang = null;
    viewLlTixian.setOnClickListener(null);
    viewLlTixian = null;
    viewLlQianbao.setOnClickListener(null);
    viewLlQianbao = null;
    viewLlYuer.setOnClickListener(null);
    viewLlYuer = null;
    viewLlZhangdan.setOnClickListener(null);
    viewLlZhangdan = null;

    this.target = null;
  }
}
