/*
 * Connects WechatEditLinqianActivity to its layout. It finds seven views by id and stores them in
 * the activity fields. For the back icon and the preview button, it also installs a debounced
 * listener that passes the tapped view to onViewClicked. The binding keeps those two clickable
 * views itself so unbind can remove their listeners after the fields are nulled.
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

public class WechatEditLinqianActivity_ViewBinding<T extends WechatEditLinqianActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View brnYulanView;

  @UiThread
  public WechatEditLinqianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView, so the uncast view can be kept
    // for its listener; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debounced listener ignores a tap that comes before the previous debounced click's frame
    // has passed, so one double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are only stored and get no listener, so unbind has nothing to detach for
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.edtLingqian = Utils.findRequiredViewAsType(source, R.id.edt_lingqian, "field 'edtLingqian'", EditText.class);
    target.rlEdt = Utils.findRequiredViewAsType(source, R.id.rl_edt, "field 'rlEdt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.brn_yulan, "field 'brnYulan' and method 'onViewClicked'");
    target.brnYulan = Utils.castView(view, R.id.brn_yulan, "field 'brnYulan'", Button.class);
    brnYulanView = view;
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
    // Calling unbind twice throws, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvView = null;
    target.edtLingqian = null;
    target.rlEdt = null;
    target.brnYulan = null;

    // Both listeners are cleared before the references are dropped, so the views no longer hold
    // the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    brnYulanView.setOnClickListener(null);
    brnYulanView = null;

    this.target = null;
  }
}
