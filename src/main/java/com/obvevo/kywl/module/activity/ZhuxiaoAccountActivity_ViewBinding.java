/*
 * Wires ZhuxiaoAccountActivity's views into its fields and routes clicks on four of them to
 * target.onViewClicked. The constructor looks up each required id in source and casts it to the
 * field's type. For the clickable ids it also keeps the view in a field here and attaches a
 * debouncing listener. unbind reverses this: it nulls every target field, removes the four
 * listeners and forgets the target, and it may run only once per binding.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * Binds ZhuxiaoAccountActivity's views into its fields and sends the clicks of its @OnClick ids to
 * target.onViewClicked.
 */
public class ZhuxiaoAccountActivity_ViewBinding<T extends ZhuxiaoAccountActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener; the four fields mirror the four clickable ids.
     */
    private View backBtnView;
    private View imgIsHiddenView;
    private View tvSureView;
    private View imgClearNumberView;

    @UiThread
    public ZhuxiaoAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception text if the id is missing from source or
        // the view has the wrong type, and it names the field and method to check.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds and casts in one step; the target's
        // fields must be visible to this package for these assignments.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_is_hidden, "field 'imgIsHidden' and method 'onViewClicked'");
        target.imgIsHidden = Utils.castView(view, R.id.img_is_hidden, "field 'imgIsHidden'", ImageView.class);
        imgIsHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_number, "field 'imgClearNumber' and method 'onViewClicked'");
        target.imgClearNumber = Utils.castView(view, R.id.img_clear_number, "field 'imgClearNumber'", ImageView.class);
        imgClearNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field, so the activity holds no views after unbind.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.imgLogo = null;
        target.edtPhoneNumber = null;
        target.rlNumber = null;
        target.edtPassword = null;
        target.imgIsHidden = null;
        target.rlPassword = null;
        target.tvSure = null;
        target.imgClearNumber = null;
        target.imgView = null;
        target.imgView2 = null;

        // Removing each listener drops the view's link back to target through the anonymous
        // listener.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        imgIsHiddenView.setOnClickListener(null);
        imgIsHiddenView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        imgClearNumberView.setOnClickListener(null);
        imgClearNumberView = null;

        // Marks this binding cleared, which the check at the top of unbind relies on.
        this.target = null;
    }
}
