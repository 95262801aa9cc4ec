/*
 * Binds ActualFragment's tab strip, pager and rl_more to its fields by resource id and sends
 * rl_more clicks to onViewClicked. unbind reverses this, and it can run only once.
 */
package com.obvevo.kywl.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class ActualFragment_ViewBinding<T extends ActualFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from rl_more.
     */
    private View rlMoreView;

    @UiThread
    public ActualFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If a required id is missing or its view has another type, binding throws an exception
        // naming the field.
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoAnimationViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        rlMoreView = view;
        // Taps that come too quickly after one another are dropped, so one burst opens a single
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSlidingTab = null;
        target.mViewPager = null;
        target.rlMore = null;

        rlMoreView.setOnClickListener(null);
        rlMoreView = null;

        this.target = null;
    }
}
