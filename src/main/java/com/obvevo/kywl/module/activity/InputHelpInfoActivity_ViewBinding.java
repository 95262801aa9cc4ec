/*
 * Binds the views of an InputHelpInfoActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onViewClicked(View). The constructor looks up each view by id
 * inside the given source view and casts it to the field's type. It also keeps the three clickable
 * views in its own fields. unbind relies on those stored views: it nulls every field the
 * constructor set on the target, detaches the three listeners and drops the target. It works only
 * once, and a second call throws.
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

public class InputHelpInfoActivity_ViewBinding<T extends InputHelpInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null at the end of unbind, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled the matching target fields.
   */
  private View backBtnView;

  private View tvNextView;

  private View tvGetWechatView;

  /**
   * Must run on the UI thread. The required-view lookups throw if an id is absent from source or
   * the view has another type, and the quoted text names the field in the error, so a layout that
   * loses one of these ids fails at bind time.
   */
  @UiThread
  public InputHelpInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along, so the activity's single handler tells the three
        // buttons apart by id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need only the typed lookup, so findRequiredViewAsType does the
    // find and the cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgInput = Utils.findRequiredViewAsType(source, R.id.img_input, "field 'imgInput'", ImageView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", EditText.class);
    target.edtDec = Utils.findRequiredViewAsType(source, R.id.edt_dec, "field 'edtDec'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvQDec = Utils.findRequiredViewAsType(source, R.id.tv_q_dec, "field 'tvQDec'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvQzName = Utils.findRequiredViewAsType(source, R.id.tv_qz_name, "field 'tvQzName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvDsName = Utils.findRequiredViewAsType(source, R.id.tv_ds_name, "field 'tvDsName'", TextView.class);
    target.tvDsDec = Utils.findRequiredViewAsType(source, R.id.tv_ds_dec, "field 'tvDsDec'", TextView.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tvWxId = Utils.findRequiredViewAsType(source, R.id.tv_wx_id, "field 'tvWxId'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view, "field 'rlMainView'", RelativeLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.tvDsName2 = Utils.findRequiredViewAsType(source, R.id.tv_ds_name2, "field 'tvDsName2'", TextView.class);
    target.tvDsDes2 = Utils.findRequiredViewAsType(source, R.id.tv_ds_des2, "field 'tvDsDes2'", TextView.class);
    target.llFasong = Utils.findRequiredViewAsType(source, R.id.ll_fasong, "field 'llFasong'", LinearLayout.class);
    // Same pattern as the back button: tvNext keeps its raw view for unbind and forwards clicks to
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGetWechat is the third and last clickable view, wired exactly like the other two.
    view = Utils.findRequiredView(source, R.id.tv_get_wechat, "field 'tvGetWechat' and method 'onViewClicked'");
    target.tvGetWechat = Utils.castView(view, R.id.tv_get_wechat, "field 'tvGetWechat'", TextView.class);
    tvGetWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent of the others, so the order of these assignments carries no
    // meaning.
    target.llGetWechatNum = Utils.findRequiredViewAsType(source, R.id.ll_get_wechat_num, "field 'llGetWechatNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity holds no references to the
    // views once the binding is released.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgInput = null;
    target.tvInput = null;
    target.imgSave = null;
    target.tvSave = null;
    target.imgSend = null;
    target.tvSend = null;
    target.llTop = null;
    target.recyclerView = null;
    target.edtQuestion = null;
    target.edtDec = null;
    target.tvNum = null;
    target.rvImg = null;
    target.tvQDec = null;
    target.llInput = null;
    target.tvType = null;
    target.imgUserHead = null;
    target.tvQzName = null;
    target.tvTitle = null;
    target.tvDec = null;
    target.rlTop = null;
    target.imgView = null;
    target.imgHeader = null;
    target.tvDsName = null;
    target.tvDsDec = null;
    target.imgQr = null;
    target.tvWxId = null;
    target.rlBottom = null;
    target.rlMainView = null;
    target.llSave = null;
    target.tvDsName2 = null;
    target.tvDsDes2 = null;
    target.llFasong = null;
    target.tvNext = null;
    target.tvGetWechat = null;
    target.llGetWechatNum = null;

    // The anonymous listeners capture target, so they are removed from the stored views before
    // those references are dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvGetWechatView.setOnClickListener(null);
    tvGetWechatView = null;

    // Cleared last, so the null check at the top of unbind marks this binding as used up.
    this.target = null;
  }
}
