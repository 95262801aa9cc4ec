/*
 * Generated binder that assigns the activity's captCha field from R.id.captCha and throws if the
 * layout lacks that view. It clears the field on unbind. A second unbind throws
 * IllegalStateException, because the first call set target to null.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.luozm.captcha.Captcha;

public class AwakenRewardDialog_ViewBinding<T extends AwakenRewardDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AwakenRewardDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.captCha = Utils.findRequiredViewAsType(source, R.id.captCha, "field 'captCha'", Captcha.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.captCha = null;

    this.target = null;
  }
}
