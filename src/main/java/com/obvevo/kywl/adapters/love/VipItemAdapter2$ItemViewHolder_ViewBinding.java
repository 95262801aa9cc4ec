/*
 * Looks up the seven price-row views of a VipItemAdapter2.ItemViewHolder by id in a source view
 * and assigns them to the holder's fields, and unbind sets those fields back to null. A missing
 * view or a view of the wrong type makes the constructor fail, and a second unbind throws.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.autoTextView.FitTextView;

public class VipItemAdapter2$ItemViewHolder_ViewBinding<T extends VipItemAdapter2.ItemViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  protected T target;

  @UiThread
  public VipItemAdapter2$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error message.
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", FitTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMizuan = Utils.findRequiredViewAsType(source, R.id.tv_mizuan, "field 'tvMizuan'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvMoneyDes = Utils.findRequiredViewAsType(source, R.id.tv_money_des, "field 'tvMoneyDes'", TextView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVipType = null;
    target.tvPrice = null;
    target.tvMizuan = null;
    target.tvYuanjia = null;
    target.tvMoneyDes = null;
    target.imgLabel = null;
    target.llView = null;

    // Dropping the reference lets the holder be collected and marks this binding as released.
    this.target = null;
  }
}
