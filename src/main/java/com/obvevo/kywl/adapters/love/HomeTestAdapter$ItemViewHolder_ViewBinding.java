/*
 * Assigns the five views of a test list row holder to its fields by view ID, and unbind clears
 * them again, following the ButterKnife Unbinder contract.
 */
package com.obvevo.kywl.adapters.love;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTestAdapter$ItemViewHolder_ViewBinding<T extends HomeTestAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTestAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    // The target is stored before the lookups so that unbind can later clear exactly this holder's
    // fields.
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class. The field
    // name string is used only in that message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.btnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btnTest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.rlItem = null;
    target.btnTest = null;

    this.target = null;
  }
}
