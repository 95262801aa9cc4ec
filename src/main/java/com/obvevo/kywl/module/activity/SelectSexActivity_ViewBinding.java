/*
 * Binds the gender screen's views to the activity's fields and routes its clicks. The constructor
 * finds each view by id in the source view, casts it and assigns it. The skip button and both
 * gender panels get listeners that call onViewClicked, and the step label is bound only as a
 * field. unbind clears the fields and listeners and throws if called a second time.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class SelectSexActivity_ViewBinding<T extends SelectSexActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View btnSkipView;

  private View rlBoyView;

  private View rlGirlView;

  @UiThread
  public SelectSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the view is absent the lookup fails, and the text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing on the panels drops rapid repeat taps, which would otherwise send a second gender
    // request.
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onViewClicked'");
    target.rlBoy = Utils.castView(view, R.id.rl_boy, "field 'rlBoy'", RelativeLayout.class);
    rlBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onViewClicked'");
    target.rlGirl = Utils.castView(view, R.id.rl_girl, "field 'rlGirl'", RelativeLayout.class);
    rlGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; initData hides it in change mode.
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSkip = null;
    target.rlBoy = null;
    target.rlGirl = null;
    target.tvStep = null;

    // Each listener is removed before its view reference is dropped.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    rlBoyView.setOnClickListener(null);
    rlBoyView = null;
    rlGirlView.setOnClickListener(null);
    rlGirlView = null;

    this.target = null;
  }
}
