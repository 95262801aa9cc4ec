/*
 * Binds the views of SeekHelpQuestionFragment's layout to its fields by resource id, and clears
 * them again on unbind.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class SeekHelpQuestionFragment_ViewBinding<T extends SeekHelpQuestionFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  @UiThread
  public SeekHelpQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in the source view and casts it to the field's type; it fails at
    // once if the view is missing or has another type.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.imgDs = Utils.findRequiredViewAsType(source, R.id.img_ds, "field 'imgDs'", ImageView.class);
    target.tvDsName = Utils.findRequiredViewAsType(source, R.id.tv_ds_name, "field 'tvDsName'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.imgJh = Utils.findRequiredViewAsType(source, R.id.img_jh, "field 'imgJh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the fragment no longer holds the views once they are
    // released.
    target.imgUser = null;
    target.tvUsername = null;
    target.tvQuestion = null;
    target.imgDs = null;
    target.tvDsName = null;
    target.tvAnswer = null;
    target.llView = null;
    target.imgJh = null;

    // Dropping the target marks the bindings as cleared, which is what the check above tests.
    this.target = null;
  }
}
