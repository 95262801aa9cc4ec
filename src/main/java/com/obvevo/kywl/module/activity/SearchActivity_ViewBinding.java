/*
 * Connects the views of the SearchActivity layout to the activity's fields, and routes taps on six
 * of them to onViewClicked(View). The constructor does the id lookups and type checks, and stores
 * each clickable view in a private field. unbind reverses this: it nulls the activity's fields,
 * detaches and forgets the stored listeners, and then clears target. It must be called at most
 * once.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.hhl.library.FlowTagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Kept non-null while bound. Its null state is what makes a repeat unbind throw.
   */
  protected T target;

  /**
   * Only the six click sources are stored here, because unbind still needs them after the
   * activity's fields have been nulled.
   */
  private View backBtnView;

  private View tvSearchView;

  private View btnSubmitView;

  private View imgAskView;

  private View imgClearView;

  private View tvZhantieView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, the lookup fails, and the message names the field and the
    // handler it was meant to serve.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener filters rapid repeat taps, and every stored view sends its clicks to
    // the same onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // Plain lookups with no listener: the view is found, its type is checked, and it is assigned
    // directly to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.colorFlowLayout = Utils.findRequiredViewAsType(source, R.id.color_flow_layout, "field 'colorFlowLayout'", FlowTagLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    // Unlike in SearchActivity2's binding, imgNext and imgTiyan here are bound only as fields and
    // get no click listener.
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.rlGuide1 = Utils.findRequiredViewAsType(source, R.id.rl_guide1, "field 'rlGuide1'", RelativeLayout.class);
    target.imgTiyan = Utils.findRequiredViewAsType(source, R.id.img_tiyan, "field 'imgTiyan'", ImageView.class);
    target.rlGuide2 = Utils.findRequiredViewAsType(source, R.id.rl_guide2, "field 'rlGuide2'", RelativeLayout.class);
    // The last three clickable views are bound in a row. Each gets its own stored reference, so
    // that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.img_ask, "field 'imgAsk' and method 'onViewClicked'");
    target.imgAsk = Utils.castView(view, R.id.img_ask, "field 'imgAsk'", ImageView.class);
    imgAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhantie, "field 'tvZhantie' and method 'onViewClicked'");
    target.tvZhantie = Utils.castView(view, R.id.tv_zhantie, "field 'tvZhantie'", TextView.class);
    tvZhantieView = view;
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
    // Guards against a double unbind: target is null only after a previous unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all of the activity's bound fields, so that it holds no views after unbind.
    target.backBtn = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.toolBar = null;
    target.recyclerView = null;
    target.srf = null;
    target.imgView = null;
    target.tvView = null;
    target.btnSubmit = null;
    target.llNone = null;
    target.colorFlowLayout = null;
    target.rlNone = null;
    target.imgNext = null;
    target.rlGuide1 = null;
    target.imgTiyan = null;
    target.rlGuide2 = null;
    target.imgAsk = null;
    target.imgClear = null;
    target.tvZhantie = null;

    // Removing each listener breaks the view-to-activity link that the captured target creates.
    // Nulling the stored view then releases it from this object.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgAskView.setOnClickListener(null);
    imgAskView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvZhantieView.setOnClickListener(null);
    tvZhantieView = null;

    // Setting this last makes the guard above reject any further unbind.
    this.target = null;
  }
}
