/*
 * Connects LoginActivity2 to its inflated layout. The constructor finds each required view by id,
 * casts it to the field type and assigns it to the target. For the seven clickable views it also
 * keeps the view and installs a debouncing listener that forwards to target.onViewClicked. unbind
 * reverses this: it clears the target's fields, removes those listeners and drops the target, so a
 * second unbind fails. The ids and field names here must match the @BindView and @OnClick
 * declarations in LoginActivity2.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

/**
 * 登录界面2
 */
public class LoginActivity2_ViewBinding<T extends LoginActivity2> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as proof that it was already
     * called.
     */
    protected T target;
    /**
     * Each clickable view is kept only so unbind can detach its listener. Views without click
     * handling need no reference here.
     */
    private View backBtnView;
    private View imgIsHiddenView;
    private View tvNextView;
    private View tvRegisterView;
    private View tvForgetPwdView;
    private View tvYhView;
    private View tvYsView;

    @UiThread
    public LoginActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // For a clickable id the view is fetched once, cast for the field, remembered, then given
        // its listener. Views without clicks use the single findRequiredViewAsType call instead.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener drops taps that come in quick succession. A fast double tap on
        // the next button therefore reaches onViewClicked once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        // img_is_hidden is wired to onViewClicked the same way as the buttons, so the switch there
        // receives its id as well.
        view = Utils.findRequiredView(source, R.id.img_is_hidden, "field 'imgIsHidden' and method 'onViewClicked'");
        target.imgIsHidden = Utils.castView(view, R.id.img_is_hidden, "field 'imgIsHidden'", ImageView.class);
        imgIsHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlNumber2 = Utils.findRequiredViewAsType(source, R.id.rl_number2, "field 'rlNumber2'", RelativeLayout.class);
        target.imgView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imgView2'", ImageView.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlRegister = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tvYh' and method 'onViewClicked'");
        target.tvYh = Utils.castView(view, R.id.tv_yh, "field 'tvYh'", TextView.class);
        tvYhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onViewClicked'");
        target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
        tvYsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field on the activity. Any code that reads them after unbinding sees
        // null.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.imgLogo = null;
        target.imgView = null;
        target.edtPhoneNumber = null;
        target.imgIsHidden = null;
        target.rlNumber2 = null;
        target.imgView2 = null;
        target.edtPassword = null;
        target.rlPassword = null;
        target.tvNext = null;
        target.tvRegister = null;
        target.rlRegister = null;
        target.tvForgetPwd = null;
        target.tvYh = null;
        target.tvYs = null;
        target.llView = null;
        target.checkbox = null;

        // Each listener is removed before its view reference is dropped. The listeners capture
        // target, so leaving them on the views would keep the activity reachable.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        imgIsHiddenView.setOnClickListener(null);
        imgIsHiddenView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvYhView.setOnClickListener(null);
        tvYhView = null;
        tvYsView.setOnClickListener(null);
        tvYsView = null;

        // Cleared last, which marks this binder as spent.
        this.target = null;
    }
}
