/*
 * Connects LeiTaiFragment's view fields to views found by id under a source view, and gives five
 * of them click listeners that all forward to the fragment's onViewClicked. The constructor looks
 * up and casts every view in one pass, so a missing id or a wrong view type fails at bind time
 * instead of at first use. unbind reverses this: it nulls every field on the fragment, detaches
 * the five listeners and clears the target. A binding can be unbound only once; a second call
 * throws because the target is already null.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeiTaiFragment_ViewBinding<T extends LeiTaiFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays set until unbind, and null afterwards is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * The clickable views are also kept here so unbind can still reach them to remove their
   * listeners after the fragment's own fields have been nulled.
   */
  private View btnMyAskView;

  private View btnMyAnswerView;

  private View btnSubmitView;

  private View btnFengshenbangView;

  private View tvCheckView;

  /**
   * Must run on the UI thread with source as the root to search. Each required lookup throws with
   * its quoted description when the id is absent, so that text names the field (and method) in the
   * error.
   */
  @UiThread
  public LeiTaiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are found untyped once, cast into the fragment field, remembered in a
    // private field and then given a listener, so one lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.btn_my_ask, "field 'btnMyAsk' and method 'onViewClicked'");
    target.btnMyAsk = Utils.castView(view, R.id.btn_my_ask, "field 'btnMyAsk'", Button.class);
    btnMyAskView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread runs the
    // re-enable it posts after a click, so a fast double tap reaches onViewClicked once; target is
    // final so the listener can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_answer, "field 'btnMyAnswer' and method 'onViewClicked'");
    target.btnMyAnswer = Utils.castView(view, R.id.btn_my_answer, "field 'btnMyAnswer'", Button.class);
    btnMyAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCats = Utils.findRequiredViewAsType(source, R.id.ll_cats, "field 'llCats'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.noneMessage = Utils.findRequiredViewAsType(source, R.id.none_message, "field 'noneMessage'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fengshenbang, "field 'btnFengshenbang' and method 'onViewClicked'");
    target.btnFengshenbang = Utils.castView(view, R.id.btn_fengshenbang, "field 'btnFengshenbang'", Button.class);
    btnFengshenbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three parallel sets of circle image, name and money views, each bound the same way.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircleImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.srf2 = Utils.findRequiredViewAsType(source, R.id.srf2, "field 'srf2'", SmartRefreshLayout.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tvCheck is a TextView but is clickable, so it takes the same find, cast, remember and listen
    // path as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.rlFengshenbang = Utils.findRequiredViewAsType(source, R.id.rl_fengshenbang, "field 'rlFengshenbang'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked first, so unbinding an already cleared binding throws instead of
    // dereferencing null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree being torn down.
    target.recyclerView = null;
    target.btnMyAsk = null;
    target.btnMyAnswer = null;
    target.llCats = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgView = null;
    target.noneMessage = null;
    target.tvView = null;
    target.btnSubmit = null;
    target.btnFengshenbang = null;
    target.img1 = null;
    target.tvName = null;
    target.tvMoney = null;
    target.img2 = null;
    target.tvName2 = null;
    target.tvMoney2 = null;
    target.img3 = null;
    target.tvName3 = null;
    target.tvMoney3 = null;
    target.rlTop = null;
    target.tv1 = null;
    target.recyclerView2 = null;
    target.srf2 = null;
    target.imgUserHead = null;
    target.tvUsername = null;
    target.tvNum = null;
    target.tvCheck = null;
    target.llMine = null;
    target.rlFengshenbang = null;

    // The anonymous listeners capture target, so they are removed from the kept views before those
    // references are dropped.
    btnMyAskView.setOnClickListener(null);
    btnMyAskView = null;
    btnMyAnswerView.setOnClickListener(null);
    btnMyAnswerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnFengshenbangView.setOnClickListener(null);
    btnFengshenbangView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;

    // Cleared last, which makes any later unbind hit the check above.
    this.target = null;
  }
}
