/*
 * Binds CaisuActivity's toolbar, image, texts and its previous and next buttons to their views by
 * id. The back, previous and next views each get a debouncing listener that passes the tapped view
 * to target.onViewClicked, which tells them apart by id. Those three views are kept in fields so
 * unbind can detach their listeners after nulling every bound field on the target. unbind then
 * clears the target, so a second call throws IllegalStateException.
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

public class CaisuActivity_ViewBinding<T extends CaisuActivity> implements Unbinder {
    /**
     * Set by the constructor; unbind sets it back to null, which marks the bindings as cleared.
     */
    protected T target;
    private View backBtnView;

    /**
     * Held so unbind can detach the click listener from the previous button.
     */
    private View btnPreView;

    private View btnNextView;

    @UiThread
    public CaisuActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method if the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a double tap does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        // Lookup and cast happen in one call for views without click handlers.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvCaiwuState = Utils.findRequiredViewAsType(source, R.id.tv_caiwu_state, "field 'tvCaiwuState'", TextView.class);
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
        // Guards against a second unbind, which would otherwise hit the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.img = null;
        target.tvCaiwuState = null;
        target.tvContent = null;
        target.btnPre = null;
        target.btnNext = null;

        // Each kept view loses its listener, so taps after unbinding no longer reach the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;

        btnPreView.setOnClickListener(null);
        btnPreView = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // Clearing the target last lets the check at the top of unbind detect a repeated call.
        this.target = null;
    }
}
