/*
 * Binds the activity's view fields and click handler once its layout is inflated. The constructor
 * looks up each id in the source view, casts it to the field's type and assigns it, and attaches a
 * debouncing listener that forwards clicks on six views to onViewClicked. Those six views are kept
 * so unbind can detach their listeners; unbind then nulls every bound field and refuses to run a
 * second time.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class WritingActivity_ViewBinding<T extends WritingActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind clears it, and that cleared state is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is held only so unbind can remove the listener, which captures target.
   */
  private View backBtnView;

  private View cungaoView;

  private View publishView;

  private View contactsView;

  private View timeView;

  private View closeView;

  @UiThread
  public WritingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description string in its message, so
    // the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one is
    // released on the next main-thread pass, so a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cungao, "field 'tvCungao' and method 'onViewClicked'");
    target.tvCungao = Utils.castView(view, R.id.tv_cungao, "field 'tvCungao'", TextView.class);
    cungaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.edtDec = Utils.findRequiredViewAsType(source, R.id.edt_dec, "field 'edtDec'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.edtOtherName = Utils.findRequiredViewAsType(source, R.id.edt_other_name, "field 'edtOtherName'", EditText.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_tongxunlu, "field 'rlTongxunlu' and method 'onViewClicked'");
    target.rlTongxunlu = Utils.castView(view, R.id.rl_tongxunlu, "field 'rlTongxunlu'", RelativeLayout.class);
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_time, "field 'editTime' and method 'onViewClicked'");
    target.editTime = Utils.castView(view, R.id.edit_time, "field 'editTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMineName = Utils.findRequiredViewAsType(source, R.id.edit_mine_name, "field 'editMineName'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backBtn = null;
    target.title = null;
    target.tvCungao = null;
    target.tvPublish = null;
    target.toolBar = null;
    target.edtDec = null;
    target.tvWordNum = null;
    target.edtOtherName = null;
    target.editPhoneNumber = null;
    target.rlTongxunlu = null;
    target.editTime = null;
    target.editMineName = null;
    target.tvContent = null;
    target.imgClose = null;
    target.rlTips = null;

    // Listeners are removed because each anonymous listener holds the activity through target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    cungaoView.setOnClickListener(null);
    cungaoView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Clearing target last is what makes a later unbind fail the check above.
    this.target = null;
  }
}
