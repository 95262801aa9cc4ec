/*
 * Attaches the views of the marriage-age layout to JiehunNianlingActivity's fields and sends taps
 * on the back, previous and next buttons to its onViewClicked(View). The constructor resolves each
 * id against source and casts the view to the field's type. For the three buttons it also keeps
 * the view and installs a debouncing listener. unbind() clears the seven fields, removes those
 * three listeners and drops the target, after which a further call throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class JiehunNianlingActivity_ViewBinding<T extends JiehunNianlingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach this view's listener, as are btnPreView and btnNextView.
   */
  private View backBtnView;

  private View btnPreView;

  private View btnNextView;

  @UiThread
  public JiehunNianlingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // This listener captures target, so leaving it set would keep the activity reachable from the
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text-only views need no listener, so each is found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvMarryYear = Utils.findRequiredViewAsType(source, R.id.tv_marry_year, "field 'tvMarryYear'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onViewClicked'");
    target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", Button.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    // Calling unbind twice is an error; a null target marks that the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBtn = null;
    target.title = null;
    target.toolBar = null;
    target.tvMarryYear = null;
    target.tvContent = null;
    target.btnPre = null;
    target.btnNext = null;

    // This still works after the target's fields were nulled, because these private view fields
    // keep their own references to the views until this point.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
