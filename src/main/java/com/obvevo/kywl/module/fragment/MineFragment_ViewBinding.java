/*
 * Connects MineFragment to the views of its layout. The constructor finds each id in source, casts
 * it to the field's declared type and assigns it to the fragment. For clickable views it also
 * keeps the found view in a private field and attaches a debouncing listener that calls
 * target.onViewClicked. Those private fields exist so unbind can later detach the listeners:
 * unbind nulls the fragment's view fields, then clears each listener and reference, and last nulls
 * target. Construction must come before unbind, and after unbind every bound fragment field reads
 * null.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MineFragment's layout into its fields and sends clicks on nineteen of them
 * to target.onViewClicked. Every id is required: a missing view or a view of the wrong type throws
 * while binding, so layout and fields must change together. unbind must be called exactly once.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as the
   * marker that the bindings are cleared.
   */
  protected T target;

  /**
   * Kept apart from target.imgHead because unbind nulls the fragment's fields first and still
   * needs this reference to remove the click listener; each of the following view fields plays the
   * same role for one clickable id.
   */
  private View viewImgHead;

  private View viewTvLoginState;

  private View viewTvName;

  private View viewBtnOpenVip;

  private View viewImgSetting;

  private View viewImgNews;

  private View viewLlAcoount;

  private View viewLlCoupon;

  private View viewLlOrder;

  private View viewLlCollect;

  private View viewLlAccountView;

  private View viewRlBiaoqing;

  private View viewRlQinglv;

  private View viewRlZhangshimian;

  /**
   * rl_pengyouquan and rl_jietu have no fragment field, so these two references are the only
   * places their views are held between bind and unbind.
   */
  private View viewRlPengyouquan;

  private View viewRlJietu;

  private View viewRlServiceProtocol;

  private View viewRlPrivatePolicy;

  private View viewRlHelp2;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when the id is absent, so
    // it names the field and method that depend on that id.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    // castView reuses the view already found, so the lookup runs once and both the field and the
    // listener refer to the same instance.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    viewImgHead = view;
    // Every clickable view funnels into the same onViewClicked, so that method must tell them
    // apart by v.getId(). ButterKnife's debouncing listener lets one click through, then drops
    // further clicks until a re-enable posted to the main thread runs, so a quick double tap calls
    // onViewClicked once. The flag is shared by all such listeners, so a click on a different view
    // in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which does the lookup and the cast
    // in one call and attaches no listener.
    target.imgVipLogo2 = Utils.findRequiredViewAsType(source, R.id.img_vip_logo2, "field 'imgVipLogo2'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_state, "field 'tvLoginState' and method 'onViewClicked'");
    target.tvLoginState = Utils.castView(view, R.id.tv_login_state, "field 'tvLoginState'", TextView.class);
    viewTvLoginState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginDec = Utils.findRequiredViewAsType(source, R.id.tv_login_dec, "field 'tvLoginDec'", TextView.class);
    target.rlStateUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_state_unlogin, "field 'rlStateUnlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.rlStateHaslogin = Utils.findRequiredViewAsType(source, R.id.rl_state_haslogin, "field 'rlStateHaslogin'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    viewBtnOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVipDec = Utils.findRequiredViewAsType(source, R.id.rl_vip_dec, "field 'rlVipDec'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_news, "field 'imgNews' and method 'onViewClicked'");
    target.imgNews = Utils.castView(view, R.id.img_news, "field 'imgNews'", ImageView.class);
    viewImgNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlAccountView = Utils.findRequiredViewAsType(source, R.id.rl_account_view, "field 'rlAccountView'", RelativeLayout.class);
    target.tvMizuan = Utils.findRequiredViewAsType(source, R.id.tv_mizuan, "field 'tvMizuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_acoount, "field 'llAcoount' and method 'onViewClicked'");
    target.llAcoount = Utils.castView(view, R.id.ll_acoount, "field 'llAcoount'", LinearLayout.class);
    viewLlAcoount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_view, "field 'llAccountView' and method 'onViewClicked'");
    target.llAccountView = Utils.castView(view, R.id.ll_account_view, "field 'llAccountView'", LinearLayout.class);
    viewLlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_biaoqing, "field 'rlBiaoqing' and method 'onViewClicked'");
    target.rlBiaoqing = Utils.castView(view, R.id.rl_biaoqing, "field 'rlBiaoqing'", RelativeLayout.class);
    viewRlBiaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qinglv, "field 'rlQinglv' and method 'onViewClicked'");
    target.rlQinglv = Utils.castView(view, R.id.rl_qinglv, "field 'rlQinglv'", RelativeLayout.class);
    viewRlQinglv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhangshimian, "field 'rlZhangshimian' and method 'onViewClicked'");
    target.rlZhangshimian = Utils.castView(view, R.id.rl_zhangshimian, "field 'rlZhangshimian'", RelativeLayout.class);
    viewRlZhangshimian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only for its click, so its description names no field, and the fragment reaches
    // this view only as the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_pengyouquan, "method 'onViewClicked'");
    viewRlPengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jietu, "method 'onViewClicked'");
    viewRlJietu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_protocol, "field 'rlServiceProtocol' and method 'onViewClicked'");
    target.rlServiceProtocol = Utils.castView(view, R.id.rl_service_protocol, "field 'rlServiceProtocol'", RelativeLayout.class);
    viewRlServiceProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_policy, "field 'rlPrivatePolicy' and method 'onViewClicked'");
    target.rlPrivatePolicy = Utils.castView(view, R.id.rl_private_policy, "field 'rlPrivatePolicy'", RelativeLayout.class);
    viewRlPrivatePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help2, "field 'rlHelp2' and method 'onViewClicked'");
    target.rlHelp2 = Utils.castView(view, R.id.rl_help2, "field 'rlHelp2'", RelativeLayout.class);
    viewRlHelp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refreshLayout id must be a SmartRefreshLayout in the layout, or the cast check throws.
    // As the last lookup, it is assigned only if every earlier id was found.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so that the null check and the field clearing act on the same
    // instance.
    T target = this.target;
    // Turns a repeated unbind into an IllegalStateException instead of a NullPointerException from
    // the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's references so it holds no view from this layout once unbind returns.
    // Any later read of these fields in MineFragment sees null, so that code must check for null
    // or run only while bound.
    target.imgHead = null;
    target.imgVipLogo2 = null;
    target.rlHead = null;
    target.tvLoginState = null;
    target.tvLoginDec = null;
    target.rlStateUnlogin = null;
    target.tvName = null;
    target.tvNumber = null;
    target.llName = null;
    target.tvVipTime = null;
    target.rlStateHaslogin = null;
    target.rlBg = null;
    target.btnOpenVip = null;
    target.rlVipDec = null;
    target.imgSetting = null;
    target.imgNews = null;
    target.imgTip = null;
    target.rlMessage = null;
    target.rlTop = null;
    target.rlAccountView = null;
    target.tvMizuan = null;
    target.llAcoount = null;
    target.tvCouponNum = null;
    target.llCoupon = null;
    target.llOrder = null;
    target.llCollect = null;
    target.llAccountView = null;
    target.llAccount = null;
    target.rlBiaoqing = null;
    target.rlQinglv = null;
    target.rlZhangshimian = null;
    target.rlServiceProtocol = null;
    target.rlPrivatePolicy = null;
    target.rlHelp2 = null;
    target.refreshLayout = null;

    // Detaching each listener drops the anonymous listener, which holds target, from a view that
    // may outlive the binding. The private reference is then nulled so this binding keeps no view
    // either.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewTvLoginState.setOnClickListener(null);
    viewTvLoginState = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewBtnOpenVip.setOnClickListener(null);
    viewBtnOpenVip = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgNews.setOnClickListener(null);
    viewImgNews = null;
    viewLlAcoount.setOnClickListener(null);
    viewLlAcoount = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlAccountView.setOnClickListener(null);
    viewLlAccountView = null;
    viewRlBiaoqing.setOnClickListener(null);
    viewRlBiaoqing = null;
    viewRlQinglv.setOnClickListener(null);
    viewRlQinglv = null;
    viewRlZhangshimian.setOnClickListener(null);
    viewRlZhangshimian = null;
    viewRlPengyouquan.setOnClickListener(null);
    viewRlPengyouquan = null;
    viewRlJietu.setOnClickListener(null);
    viewRlJietu = null;
    viewRlServiceProtocol.setOnClickListener(null);
    viewRlServiceProtocol = null;
    viewRlPrivatePolicy.setOnClickListener(null);
    viewRlPrivatePolicy = null;
    viewRlHelp2.setOnClickListener(null);
    viewRlHelp2 = null;

    // Done last, so target stays non-null while everything else is cleared; a later call to unbind
    // then fails the null check at the top.
    this.target = null;
  }
}
