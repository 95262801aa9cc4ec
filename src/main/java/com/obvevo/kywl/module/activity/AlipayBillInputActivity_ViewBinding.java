/*
 * Connects AlipayBillInputActivity's fields to views in its layout by id and sends clicks on six
 * of them to the target's onViewClicked. That method tells the clicks apart by v.getId(). The
 * constructor must run on the UI thread after the layout is in place. A missing id, or a view of
 * the wrong type, throws at once. unbind() nulls every field, removes the six listeners and drops
 * the target, after which the binding cannot be used again.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds the Alipay bill form's views; back, bank, fee switch, both times and preview go to onViewClicked.
 */
public class AlipayBillInputActivity_ViewBinding<T extends AlipayBillInputActivity> implements Unbinder {
  /**
   * unbind() sets this to null, and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of the six saved views is kept so that unbind() can remove its listener after the
   * target's own field has been cleared.
   */
  private View backBtnView;

  private View rlBankView;

  private View swithView;

  private View rlTime1View;

  private View rlTime2View;

  private View btnYulanView;

  @UiThread
  public AlipayBillInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup. Each listener's view is kept through its own
    // saved field, not through this variable.
    View view;
    // Throws if back_btn is absent. The description string names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // Checks that the found view is an ImageView and throws with the description if it is not.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debounce state is shared by all of its debouncing listeners, so two taps in
    // quick succession, even on different views, fire only once. All six listeners call the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which finds and casts in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvZhuanzhangMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhang_money, "field 'tvZhuanzhangMoney'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvChika = Utils.findRequiredViewAsType(source, R.id.tv_chika, "field 'tvChika'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    // The Switch is routed through onClick, so onViewClicked sees taps on it. A call to setChecked
    // from code does not trigger it.
    view = Utils.findRequiredView(source, R.id.swith, "field 'swith' and method 'onViewClicked'");
    target.swith = Utils.castView(view, R.id.swith, "field 'swith'", Switch.class);
    swithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two time rows are bound the same way and differ only by id, so onViewClicked must tell
    // R.id.rl_time1 apart from R.id.rl_time2.
    view = Utils.findRequiredView(source, R.id.rl_time1, "field 'rlTime1' and method 'onViewClicked'");
    target.rlTime1 = Utils.castView(view, R.id.rl_time1, "field 'rlTime1'", RelativeLayout.class);
    rlTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time2, "field 'rlTime2' and method 'onViewClicked'");
    target.rlTime2 = Utils.castView(view, R.id.rl_time2, "field 'rlTime2'", RelativeLayout.class);
    rlTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.edtBillType = Utils.findRequiredViewAsType(source, R.id.edt_bill_type, "field 'edtBillType'", EditText.class);
    // The sixth and last clickable view. It is also the last one saved for unbind().
    view = Utils.findRequiredView(source, R.id.btn_yulan, "field 'btnYulan' and method 'onViewClicked'");
    target.btnYulan = Utils.castView(view, R.id.btn_yulan, "field 'btnYulan'", Button.class);
    btnYulanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.edtFuwuMoney = Utils.findRequiredViewAsType(source, R.id.edt_fuwu_money, "field 'edtFuwuMoney'", EditText.class);
    // Each lookup stands on its own. If one id is missing, the exception stops the constructor,
    // and the fields after it stay null.
    target.rlFuwufei = Utils.findRequiredViewAsType(source, R.id.rl_fuwufei, "field 'rlFuwufei'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the check so the fields can be cleared through it.
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so code that touches them later gets a
    // NullPointerException.
    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.rlBank = null;
    target.tvBank = null;
    target.tvWithdraw = null;
    target.tvZhuanzhangMoney = null;
    target.edtMoney = null;
    target.tvChika = null;
    target.edtNumber = null;
    target.edtNickname = null;
    target.swith = null;
    target.rlTime1 = null;
    target.tvTime1 = null;
    target.rlTime2 = null;
    target.tvTime2 = null;
    target.rlType = null;
    target.edtBillType = null;
    target.btnYulan = null;
    target.tvFuwu = null;
    target.edtFuwuMoney = null;
    target.rlFuwufei = null;

    // Each anonymous listener captures target, so the listeners are removed from the saved views
    // as well.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    swithView.setOnClickListener(null);
    swithView = null;
    rlTime1View.setOnClickListener(null);
    rlTime1View = null;
    rlTime2View.setOnClickListener(null);
    rlTime2View = null;
    btnYulanView.setOnClickListener(null);
    btnYulanView = null;

    // Cleared last, which marks this binding as used up.
    this.target = null;
  }
}
