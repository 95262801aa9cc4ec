/*
 * Binds YinyuanyHomeActivity's views for ButterKnife. The constructor assigns sixteen view fields
 * by id. Eight of these views (back, the two gender choices, the two calendar choices, the
 * birthday label, the test button and the history link) get debouncing click listeners that
 * forward the tapped view to onViewClicked(View), which switches on its id. Each of those eight
 * views is also kept in a private field, so unbind can detach its listener after nulling the
 * activity's fields. The target field doubles as the cleared marker.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class YinyuanyHomeActivity_ViewBinding<T extends YinyuanyHomeActivity> implements Unbinder {
    protected T target;

    /**
     * References to the clickable views, kept only so that unbind can remove their listeners.
     */
    private View viewBackBtn;
    private View viewCbMale;
    private View viewCbFemale;
    private View viewCbBirthdayYang;
    private View viewCbBirthdayYin;
    private View viewTvBirthday;
    private View viewBtnTest;
    private View viewTvHistoryOrder;

    @UiThread
    public YinyuanyHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so the error
        // names the field and method that need it.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        viewBackBtn = view;
        // Every listener passes the tapped view through, which lets a single onViewClicked handle
        // all eight views by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are simply looked up and cast to their field type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        // Each clickable view follows the same steps: look it up, cast it into the field, keep the
        // reference, and attach a debouncing listener.
        view = Utils.findRequiredView(source, R.id.cb_male, "field 'cbMale' and method 'onViewClicked'");
        target.cbMale = Utils.castView(view, R.id.cb_male, "field 'cbMale'", ImageView.class);
        viewCbMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_female, "field 'cbFemale' and method 'onViewClicked'");
        target.cbFemale = Utils.castView(view, R.id.cb_female, "field 'cbFemale'", ImageView.class);
        viewCbFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_birthday_yang, "field 'cbBirthdayYang' and method 'onViewClicked'");
        target.cbBirthdayYang = Utils.castView(view, R.id.cb_birthday_yang, "field 'cbBirthdayYang'", ImageView.class);
        viewCbBirthdayYang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_birthday_yin, "field 'cbBirthdayYin' and method 'onViewClicked'");
        target.cbBirthdayYin = Utils.castView(view, R.id.cb_birthday_yin, "field 'cbBirthdayYin'", ImageView.class);
        viewCbBirthdayYin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        viewTvBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The test button's listener leads to the form checks and the submit in onViewClicked;
        // debouncing keeps a double tap from sending two requests.
        view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
        target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", Button.class);
        viewBtnTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four display-only views are bound here but not read in the activity's shown
        // methods.
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.tvLab1 = Utils.findRequiredViewAsType(source, R.id.tv_lab1, "field 'tvLab1'", TextView.class);
        target.tvLab2 = Utils.findRequiredViewAsType(source, R.id.tv_lab2, "field 'tvLab2'", TextView.class);
        target.tvLab3 = Utils.findRequiredViewAsType(source, R.id.tv_lab3, "field 'tvLab3'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
        target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
        viewTvHistoryOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views from the released hierarchy.
        target.backBtn = null;
        target.title = null;
        target.toolBar = null;
        target.edtName = null;
        target.cbMale = null;
        target.cbFemale = null;
        target.cbBirthdayYang = null;
        target.cbBirthdayYin = null;
        target.tvBirthday = null;
        target.btnTest = null;
        target.imgTop = null;
        target.tvLab1 = null;
        target.tvLab2 = null;
        target.tvLab3 = null;
        target.recyclerView = null;
        target.tvHistoryOrder = null;

        // Listeners are removed so the views no longer hold anonymous classes that point back to
        // the activity.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewCbMale.setOnClickListener(null);
        viewCbMale = null;
        viewCbFemale.setOnClickListener(null);
        viewCbFemale = null;
        viewCbBirthdayYang.setOnClickListener(null);
        viewCbBirthdayYang = null;
        viewCbBirthdayYin.setOnClickListener(null);
        viewCbBirthdayYin = null;
        viewTvBirthday.setOnClickListener(null);
        viewTvBirthday = null;
        viewBtnTest.setOnClickListener(null);
        viewBtnTest = null;
        viewTvHistoryOrder.setOnClickListener(null);
        viewTvHistoryOrder = null;

        // Cleared last so that the check at the top of unbind catches any later call.
        this.target = null;
    }
}
