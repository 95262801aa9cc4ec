/*
 * Connects RegisterActivity's bound fields and its click handler to the inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching target field. For
 * the eight clickable ids it also installs a listener that forwards to target.onViewClicked and
 * keeps the view in a private field. unbind reverses all of this, nulling the target fields,
 * detaching the eight listeners and dropping target, and may run only once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view only so unbind can still remove its listener after the
   * target's fields are nulled.
   */
  private View viewBackBtn;
  private View viewImgClearNumber;

  private View viewTvGetCode;

  private View viewImgIsHidden;

  private View viewTvForgetPwd;

  private View viewTvRegister;

  private View viewTvYh;

  private View viewTvYs;

  /**
   * Must run on the main thread. findRequiredView and findRequiredViewAsType fail with the quoted
   * description if an id is absent from source, and castView fails on a view of another type, so
   * the layout must hold all twenty-one ids with these types.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener damps rapid repeat taps before calling onViewClicked; every
    // clickable view below follows this same find, cast, store and listen pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step
    // and needs no stored view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.imgPdwView = Utils.findRequiredViewAsType(source, R.id.img_pdw_view, "field 'imgPdwView'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_number, "field 'imgClearNumber' and method 'onViewClicked'");
    target.imgClearNumber = Utils.castView(view, R.id.img_clear_number, "field 'imgClearNumber'", ImageView.class);
    viewImgClearNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_is_hidden, "field 'imgIsHidden' and method 'onViewClicked'");
    target.imgIsHidden = Utils.castView(view, R.id.img_is_hidden, "field 'imgIsHidden'", ImageView.class);
    viewImgIsHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tvYh' and method 'onViewClicked'");
    target.tvYh = Utils.castView(view, R.id.tv_yh, "field 'tvYh'", TextView.class);
    viewTvYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    viewTvYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  /**
   * May be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-one view fields so the activity no longer holds references to the layout's
    // views.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.imgLogo = null;
    target.imgView = null;
    target.edtPhoneNumber = null;
    target.rlNumber = null;
    target.imgPdwView = null;
    target.edtCode = null;
    target.imgClearNumber = null;
    target.rlCode = null;
    target.imgView2 = null;
    target.edtPassword = null;
    target.tvGetCode = null;
    target.imgIsHidden = null;
    target.rlPassword = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.tvYh = null;
    target.tvYs = null;
    target.checkbox = null;

    // Removing each listener breaks its reference back to target, since every anonymous listener
    // captured it in the constructor.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImgClearNumber.setOnClickListener(null);
    viewImgClearNumber = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewImgIsHidden.setOnClickListener(null);
    viewImgIsHidden = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvYh.setOnClickListener(null);
    viewTvYh = null;
    viewTvYs.setOnClickListener(null);
    viewTvYs = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
