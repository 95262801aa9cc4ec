/*
 * Binds six views of AstroFragment's layout into its fields and sends clicks on tvFemaleAstro,
 * tvMaleAstro and btnCheck to the fragment's onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.obvevo.kywl.module.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AstroFragment_ViewBinding<T extends AstroFragment> implements Unbinder {
  protected T target;

  /**
   * Untyped references to the three clickable views, kept so that unbind can detach their
   * listeners after the typed target fields are nulled.
   */
  private View tvFemaleAstroView;

  private View tvMaleAstroView;

  private View btnCheckView;

  @UiThread
  public AstroFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // Looked up as a plain View and then cast, so the same object fills both the typed field and
    // the listener reference. A missing or mistyped view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_female_astro, "field 'tvFemaleAstro' and method 'onViewClicked'");
    target.tvFemaleAstro = Utils.castView(view, R.id.tv_female_astro, "field 'tvFemaleAstro'", TextView.class);
    tvFemaleAstroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view, so onViewClicked receives one of three ids. All
        // three share the debounce, which drops clicks that arrive before the previous click's
        // re-enable has run.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_astro, "field 'tvMaleAstro' and method 'onViewClicked'");
    target.tvMaleAstro = Utils.castView(view, R.id.tv_male_astro, "field 'tvMaleAstro'", TextView.class);
    tvMaleAstroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.toolBar = null;
    target.tvFemaleAstro = null;
    target.tvMaleAstro = null;
    target.refreshLayout = null;
    target.btnCheck = null;

    tvFemaleAstroView.setOnClickListener(null);
    tvFemaleAstroView = null;
    tvMaleAstroView.setOnClickListener(null);
    tvMaleAstroView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;

    this.target = null;
  }
}
