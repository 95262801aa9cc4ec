/*
 * Generated binder for DialogGLC. It assigns the indicatorView, mGLCView and buttonGetData fields
 * from indicator_view, calendar_view and button_get_data, and forwards debounced taps on the
 * button to the target's onViewClicked. unbind clears the three fields, removes the button's
 * listener and nulls target, so a later call throws.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;

import com.obvevo.kywl.R;

public class DialogGLC_ViewBinding<T extends DialogGLC> implements Unbinder {
  protected T target;

  private View viewButtonGetData;

  @UiThread
  public DialogGLC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
    target.mGLCView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mGLCView'", GregorianLunarCalendarView.class);
    // The button is first looked up as a plain View, so the same reference can be cast into the
    // field and also kept in viewButtonGetData for unbind.
    view = Utils.findRequiredView(source, R.id.button_get_data, "field 'buttonGetData' and method 'onViewClicked'");
    target.buttonGetData = Utils.castView(view, R.id.button_get_data, "field 'buttonGetData'", Button.class);
    viewButtonGetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicatorView = null;
    target.mGLCView = null;
    target.buttonGetData = null;

    // Removing the listener breaks the button's link to target; without this, the view would keep
    // the dialog reachable.
    viewButtonGetData.setOnClickListener(null);
    viewButtonGetData = null;

    this.target = null;
  }
}
