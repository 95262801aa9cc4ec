/*
 * ButterKnife-style view binding for TestQuestionFragment. The constructor finds tv_question and
 * recyclerView in the source view and assigns them to the fragment's package-private fields.
 * unbind clears both fields and drops the target.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class TestQuestionFragment_ViewBinding<T extends TestQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TestQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.recyclerView = null;

    this.target = null;
  }
}
