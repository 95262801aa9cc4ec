/*
 * Wires DynamicDetailsActivity's layout views into the activity's fields with ButterKnife's
 * helpers, and sends clicks on back_btn, btn_send and tv_end to the activity's one onViewClicked
 * method. The constructor looks up every view from the given source view and casts each to the
 * field's declared type. It also keeps its own references to the three clickable views. unbind
 * reverses this: it nulls every field on the target and removes the three listeners, and it may be
 * called only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The type parameter lets the same binding fill the fields of the activity or of any subclass of
 * it.
 */
public class DynamicDetailsActivity_ViewBinding<T extends DynamicDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared to null by unbind, which uses that null to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the target's field holds the same view,
   * typed as ImageView.
   */
  private View backBtnView;

  private View btnSendView;

  private View tvEndView;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException if the id is
   * missing from source, and each cast throws if the view has another type. So a layout lacking
   * any of these ids fails here, not later with a null field.
   */
  @UiThread
  public DynamicDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step lookup: findRequiredView returns a plain View, castView types
    // it for the field, and the untyped reference is saved for unbind. The description string is
    // used only in the exception message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous one is still pending, so
    // a quick double tap reaches onViewClicked once. All three clickable views share that handler,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no saved reference, so they use the one-step typed
    // lookup.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvNoneComments = Utils.findRequiredViewAsType(source, R.id.tv_none_comments, "field 'tvNoneComments'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.img_vip_logo, "field 'imgVipLogo'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.moreImgRv = Utils.findRequiredViewAsType(source, R.id.more_img_rv, "field 'moreImgRv'", RecyclerView.class);
    target.imgSingle = Utils.findRequiredViewAsType(source, R.id.img_single, "field 'imgSingle'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.llConmment = Utils.findRequiredViewAsType(source, R.id.ll_conmment, "field 'llConmment'", LinearLayout.class);
  }

  /**
   * A subclass overriding unbind must call this one so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // collected even if the activity object lives on.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvTitle = null;
    target.tvDec = null;
    target.llQuestion = null;
    target.recyclerView = null;
    target.btnSend = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.srf = null;
    target.pb = null;
    target.tvComing = null;
    target.loadingView = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAnswerNum = null;
    target.edtContent = null;
    target.tvNoneComments = null;
    target.llView = null;
    target.rlInput = null;
    target.tvEnd = null;
    target.tvType = null;
    target.imgVipLogo = null;
    target.rlHead = null;
    target.rlTop = null;
    target.moreImgRv = null;
    target.imgSingle = null;
    target.tvCommentCount = null;
    target.llConmment = null;

    // The anonymous listeners capture target, so removing them breaks each view's reference back
    // to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
  }
}
