/*
 * Connects the widgets of an inflated layout to the fields of a WxZhuanZhangInputActivity and
 * sends clicks on seven of them to that activity's single onViewClicked method. The constructor
 * looks up each view under the given root, casts it, and stores it on the target. For clickable
 * views it also keeps its own reference so unbind can later detach the listener. After unbind,
 * both the target's fields and this object's references are null, and the binding cannot be
 * reused.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class WxZhuanZhangInputActivity_ViewBinding<T extends WxZhuanZhangInputActivity> implements Unbinder {
  protected T target;

  /**
   * Separate references to the seven clickable views, kept only so unbind can remove their
   * listeners after the target's fields have been cleared.
   */
  private View viewBackBtn;

  private View viewTvShouqian;

  private View viewTvZhuanchu;

  private View viewRlType;

  private View viewRlTime1;

  private View viewRlTime2;

  private View viewBrnYulan;

  @UiThread
  public WxZhuanZhangInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same handler, so onViewClicked has to branch on v's id; a
        // newly wired view needs a case there too.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no listener are looked up and cast in one step, and this
    // object keeps no reference to them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shouqian, "field 'tvShouqian' and method 'onViewClicked'");
    target.tvShouqian = Utils.castView(view, R.id.tv_shouqian, "field 'tvShouqian'", TextView.class);
    viewTvShouqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onViewClicked'");
    target.tvZhuanchu = Utils.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'", TextView.class);
    viewTvZhuanchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhuanzhangMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhang_money, "field 'tvZhuanzhangMoney'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time1, "field 'rlTime1' and method 'onViewClicked'");
    target.rlTime1 = Utils.castView(view, R.id.rl_time1, "field 'rlTime1'", RelativeLayout.class);
    viewRlTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time2, "field 'rlTime2' and method 'onViewClicked'");
    target.rlTime2 = Utils.castView(view, R.id.rl_time2, "field 'rlTime2'", RelativeLayout.class);
    viewRlTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_yulan, "field 'brnYulan' and method 'onViewClicked'");
    target.brnYulan = Utils.castView(view, R.id.brn_yulan, "field 'brnYulan'", Button.class);
    viewBrnYulan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
  }

  /**
   * Subclasses that override this must call the super version so these fields and listeners are
   * released too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first successful call, so a second call always fails
    // here instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvShouqian = null;
    target.tvZhuanchu = null;
    target.tvZhuanzhangMoney = null;
    target.edtMoney = null;
    target.tvNicheng = null;
    target.edtNickname = null;
    target.rlNickname = null;
    target.rlType = null;
    target.rlTime1 = null;
    target.rlTime2 = null;
    target.brnYulan = null;
    target.tvType = null;
    target.tvTime1 = null;
    target.tvTime2 = null;

    // Listeners are removed through the stored references because the target's fields were already
    // set to null above. This drops the anonymous listeners, which hold the target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewTvShouqian.setOnClickListener(null);
    viewTvShouqian = null;
    viewTvZhuanchu.setOnClickListener(null);
    viewTvZhuanchu = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
    viewRlTime1.setOnClickListener(null);
    viewRlTime1 = null;
    viewRlTime2.setOnClickListener(null);
    viewRlTime2 = null;
    viewBrnYulan.setOnClickListener(null);
    viewBrnYulan = null;

    // Clearing the target last marks the binding as used up and releases the activity reference
    // this object held.
    this.target = null;
  }
}
