/*
 * Connects BaikeDetailsActivity to its layout. The constructor looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. For the back, like and
 * collect views it also installs a debouncing click listener that forwards the tapped view to
 * target.onViewClicked. Those three views are kept in private fields so unbind can detach their
 * listeners. unbind clears every bound field and listener and then drops the target, so it works
 * once; a second call throws IllegalStateException.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class BaikeDetailsActivity_ViewBinding<T extends BaikeDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View backBtnView;

    private View imgZanView;

    private View imgCollectView;

    @UiThread
    public BaikeDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that uses this description when the id is not in
        // the layout, and castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // finished, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers need only a lookup and a cast, done in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view2, "field 'tvView2'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.tvComing = Utils.findRequiredViewAsType(source, R.id.tv_coming, "field 'tvComing'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
        target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
        imgZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
        target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        imgCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", NestedScrollView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled listener views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBtn = null;
        target.tvTitle = null;
        target.toolBar = null;
        target.tvView = null;
        target.tvView2 = null;
        target.pb = null;
        target.tvComing = null;
        target.loadingView = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
        target.imgZan = null;
        target.tvZanNum = null;
        target.imgCollect = null;
        target.srf = null;
        target.tvCollectNum = null;

        // Removing the listeners stops later taps from reaching an activity whose fields are now
        // null.
        backBtnView.setOnClickListener(null);
        backBtnView = null;

        imgZanView.setOnClickListener(null);
        imgZanView = null;

        imgCollectView.setOnClickListener(null);
        imgCollectView = null;

        this.target = null;
    }
}
