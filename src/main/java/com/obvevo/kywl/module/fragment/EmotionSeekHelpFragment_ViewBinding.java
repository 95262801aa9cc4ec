/*
 * Connects EmotionSeekHelpFragment to its layout. The constructor looks up each required view by
 * id, stores it, cast to its type, in the fragment's field, and attaches debounced click listeners
 * on the card link and the help button, both calling onViewClicked. unbind reverses this by
 * nulling the fields and detaching the two listeners. It may run only once, since it clears target
 * and throws when target is already null.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.TipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmotionSeekHelpFragment_ViewBinding<T extends EmotionSeekHelpFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the card link view so unbind can remove its click listener.
   */
  private View view2131756128;

  /**
   * Holds the help button so unbind can remove its click listener.
   */
  private View view2131755827;

  @UiThread
  public EmotionSeekHelpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string appears in the error raised when the view is absent or of a different
    // type.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_qiuzhuka, "field 'tvMyQiuzhuka' and method 'onViewClicked'");
    target.tvMyQiuzhuka = Utils.castView(view, R.id.tv_my_qiuzhuka, "field 'tvMyQiuzhuka'", TextView.class);
    view2131756128 = view;
    // The debounced listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_seek_help, "field 'btnSeekHelp' and method 'onViewClicked'");
    target.btnSeekHelp = Utils.castView(view, R.id.btn_seek_help, "field 'btnSeekHelp'", Button.class);
    view2131755827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.hsvRecyclerView = Utils.findRequiredViewAsType(source, R.id.hsv_recyclerView, "field 'hsvRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipView = null;
    target.tvMyQiuzhuka = null;
    target.rvNum = null;
    target.tvNum = null;
    target.btnSeekHelp = null;
    target.recyclerViewLabel = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.hsvRecyclerView = null;
    target.recyclerView = null;
    target.srf = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    view2131756128.setOnClickListener(null);
    view2131756128 = null;
    view2131755827.setOnClickListener(null);
    view2131755827 = null;

    this.target = null;
  }
}
