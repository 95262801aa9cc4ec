package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds AIMentorNewDetailsActivity's views by id (the same layout as AIMentorDetailsActivity, plus
 * img_bg) and routes back_btn clicks to onViewClicked(View); unbind() reverses all of it.
 */
public class AIMentorNewDetailsActivity_ViewBinding<T extends AIMentorNewDetailsActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public AIMentorNewDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws when back_btn is absent from the layout, so the failure shows up when binding.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backView = view;
        // The debouncing listener ignores rapid repeat taps; the clicked view is passed on so the
        // target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        // The recyclerView id is checked against EasyRecyclerView, so the layout must use that
        // type there or binding throws.
        target.chatList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'chatList'", EasyRecyclerView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.imgTiyan = Utils.findRequiredViewAsType(source, R.id.img_tiyan, "field 'imgTiyan'", ImageView.class);
        target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step1, "field 'rlStep1'", RelativeLayout.class);
        target.imgTiyanAgain = Utils.findRequiredViewAsType(source, R.id.img_tiyan_again, "field 'imgTiyanAgain'", ImageView.class);
        target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step2, "field 'rlStep2'", RelativeLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.toolBar = null;
        target.chatList = null;
        target.rlView = null;
        target.progressBarH = null;
        target.tvTitle = null;
        target.imgTiyan = null;
        target.rlStep1 = null;
        target.imgTiyanAgain = null;
        target.rlStep2 = null;
        target.imgBg = null;

        // The listener captures target, so it is detached before the references are dropped.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
