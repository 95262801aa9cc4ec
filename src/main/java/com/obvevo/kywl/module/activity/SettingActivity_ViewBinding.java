/*
 * Connects SettingActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each id under source, casts the view to the field's type and stores it on
 * the target. Nine clickable views also keep a private reference here and get a debounced listener
 * that forwards to target.onViewClicked. unbind reverses this: it clears the thirteen target
 * fields, detaches the nine listeners and drops the target, and it can succeed only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * The type parameter lets a subclass of SettingActivity be bound with the same field assignments.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on a null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these View references exists only so unbind can remove the listener. It is set
   * together with the matching target field.
   */
  private View backBtnView;

  private View rlChangeInfoView;

  private View swithView;

  private View rlPushSettingView;

  private View rlGiveAMarkView;

  private View rlAboutView;

  private View rlLogOutView;

  private View rlClearCacheView;

  private View rlZhuxiaoView;

  /**
   * Must run on the UI thread. source is the root holding every id below. findRequiredView throws
   * IllegalStateException, naming the field and method from the description string, when an id is
   * absent. A layout missing any of these views therefore fails at binding time.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the same found View is both cast into the
    // target field and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts one action. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and keep no private reference
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_change_info, "field 'rlChangeInfo' and method 'onViewClicked'");
    target.rlChangeInfo = Utils.castView(view, R.id.rl_change_info, "field 'rlChangeInfo'", RelativeLayout.class);
    rlChangeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swith, "field 'swith' and method 'onViewClicked'");
    target.swith = Utils.castView(view, R.id.swith, "field 'swith'", Switch.class);
    swithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push_setting, "field 'rlPushSetting' and method 'onViewClicked'");
    target.rlPushSetting = Utils.castView(view, R.id.rl_push_setting, "field 'rlPushSetting'", RelativeLayout.class);
    rlPushSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_give_a_mark, "field 'rlGiveAMark' and method 'onViewClicked'");
    target.rlGiveAMark = Utils.castView(view, R.id.rl_give_a_mark, "field 'rlGiveAMark'", RelativeLayout.class);
    rlGiveAMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rlLogOut' and method 'onViewClicked'");
    target.rlLogOut = Utils.castView(view, R.id.rl_log_out, "field 'rlLogOut'", RelativeLayout.class);
    rlLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rlZhuxiao' and method 'onViewClicked'");
    target.rlZhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rlZhuxiao'", RelativeLayout.class);
    rlZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper obliges an overriding subclass to call this method, so the fields and listeners
   * below are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields removes the activity's references to the views. The activity must not
    // use them after unbind.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rlChangeInfo = null;
    target.swith = null;
    target.rlPushSetting = null;
    target.rlGiveAMark = null;
    target.rlAbout = null;
    target.rlLogOut = null;
    target.tvVersionCode = null;
    target.tvCache = null;
    target.rlClearCache = null;
    target.rlZhuxiao = null;

    // Each listener is detached before its reference is dropped, so the views stop holding
    // listeners that point back to the target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlChangeInfoView.setOnClickListener(null);
    rlChangeInfoView = null;
    swithView.setOnClickListener(null);
    swithView = null;
    rlPushSettingView.setOnClickListener(null);
    rlPushSettingView = null;
    rlGiveAMarkView.setOnClickListener(null);
    rlGiveAMarkView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlLogOutView.setOnClickListener(null);
    rlLogOutView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlZhuxiaoView.setOnClickListener(null);
    rlZhuxiaoView = null;

    // Cleared last. Setting this to null is what makes a repeated unbind throw.
    this.target = null;
  }
}
