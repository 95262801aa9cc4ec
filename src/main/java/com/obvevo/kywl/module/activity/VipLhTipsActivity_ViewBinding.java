/*
 * Connects VipLhTipsActivity to its layout. The constructor looks up the three buttons by id,
 * stores each in the matching activity field, and gives each a click listener that calls
 * target.onViewClicked. unbind clears the fields and removes the listeners, and a second unbind
 * throws.
 */
package com.obvevo.kywl.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvevo.kywl.R;

public class VipLhTipsActivity_ViewBinding<T extends VipLhTipsActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View tvOpenVipView;
    private View imgCloseView;
    private View tvBuyArticleView;

    @UiThread
    public VipLhTipsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
        target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        tvOpenVipView = view;
        // All three buttons share onViewClicked, which tells them apart by view id; the debouncing
        // listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_article, "field 'tvBuyArticle' and method 'onViewClicked'");
        target.tvBuyArticle = Utils.castView(view, R.id.tv_buy_article, "field 'tvBuyArticle'", TextView.class);
        tvBuyArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvOpenVip = null;
        target.imgClose = null;
        target.tvBuyArticle = null;

        // Removing the listeners means the views no longer point back to the activity.
        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvBuyArticleView.setOnClickListener(null);
        tvBuyArticleView = null;

        this.target = null;
    }
}
