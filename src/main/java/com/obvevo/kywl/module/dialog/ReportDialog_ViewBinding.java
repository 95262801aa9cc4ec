/*
 * Binds three required views of ReportDialog and sends their clicks to a single handler method.
 * The dialog's handler receives the clicked view and must branch on its id. Each view is kept here
 * so that unbind can detach it, null the dialog's fields and mark this binding as cleared. unbind
 * is meant to run once.
 */
package com.obvevo.kywl.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obvevo.kywl.R;

/**
 * Binds ReportDialog's views by id and routes clicks on tv_report, tv_delete, tv_cancel to onViewClicked(View).
 */
public class ReportDialog_ViewBinding<T extends ReportDialog> implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  protected T target;

  private View viewTvReport;

  private View viewTvDelete;

  private View viewTvCancel;

  @UiThread
  public ReportDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws during construction if tv_report is not in the source view, rather than leaving
    // tvReport null.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
    // taps in quick succession produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReport = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Detaching the listeners means the views no longer keep the dialog reachable through the
    // anonymous classes.
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    this.target = null;
  }
}
