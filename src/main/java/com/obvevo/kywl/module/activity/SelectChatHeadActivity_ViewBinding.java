/*
 * Connects the skip button and the avatar grid of SelectChatHeadActivity, and sends taps on the
 * skip button to its no-argument onViewClicked(). unbind nulls both fields and detaches the
 * listener, and throws if the bindings were already cleared.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class SelectChatHeadActivity_ViewBinding<T extends SelectChatHeadActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View btnSkipView;

  @UiThread
  public SelectChatHeadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, because only the skip button is routed here. Taps on grid
        // items are handled by the adapter's listener.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSkip = null;
    target.recyclerView = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;

    this.target = null;
  }
}
