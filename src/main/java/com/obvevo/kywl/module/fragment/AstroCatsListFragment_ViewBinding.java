/*
 * Connects each @BindView field of AstroCatsListFragment to its view in the inflated layout and
 * clears those fields again on unbind. The constructor looks up all seventeen views by id in
 * source and assigns them to the target; unbind nulls the same fields and then drops the target
 * reference. The binding is meant to be created once per view and unbound once, and a second
 * unbind throws.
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
import com.obvevo.kywl.widget.MyTextView;

public class AstroCatsListFragment_ViewBinding<T extends AstroCatsListFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType fails with an exception if an id is missing
   * from source or the view is not of the given class; the quoted field name is used in that error
   * message. The field types here must match the ones declared in the fragment.
   */
  @UiThread
  public AstroCatsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imgZhengti = Utils.findRequiredViewAsType(source, R.id.img_zhengti, "field 'imgZhengti'", ImageView.class);
    target.imgGongzuo = Utils.findRequiredViewAsType(source, R.id.img_gongzuo, "field 'imgGongzuo'", ImageView.class);
    target.imgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'imgLove'", ImageView.class);
    target.imgLicai = Utils.findRequiredViewAsType(source, R.id.img_licai, "field 'imgLicai'", ImageView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.tvAstroPartner = Utils.findRequiredViewAsType(source, R.id.tv_astro_partner, "field 'tvAstroPartner'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_luck_num, "field 'tvLuckNum'", TextView.class);
    target.tvZhengtiContent = Utils.findRequiredViewAsType(source, R.id.tv_zhengti_content, "field 'tvZhengtiContent'", MyTextView.class);
    target.tvLoveContent = Utils.findRequiredViewAsType(source, R.id.tv_love_content, "field 'tvLoveContent'", MyTextView.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", MyTextView.class);
    target.tvMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tvMoneyContent'", MyTextView.class);
    target.tvBoyContent = Utils.findRequiredViewAsType(source, R.id.tv_boy_content, "field 'tvBoyContent'", MyTextView.class);
    target.tvGirlContent = Utils.findRequiredViewAsType(source, R.id.tv_girl_content, "field 'tvGirlContent'", MyTextView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super. The fields are nulled so the fragment stops
   * referencing views that belong to a destroyed layout.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call clears target at the end, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgZhengti = null;
    target.imgGongzuo = null;
    target.imgLove = null;
    target.imgLicai = null;
    target.tvHealth = null;
    target.tvAstroPartner = null;
    target.tvColor = null;
    target.tvLuckNum = null;
    target.tvZhengtiContent = null;
    target.tvLoveContent = null;
    target.tvWorkContent = null;
    target.tvMoneyContent = null;
    target.tvBoyContent = null;
    target.tvGirlContent = null;
    target.llNormal = null;
    target.llSpecial = null;
    target.llRight = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
