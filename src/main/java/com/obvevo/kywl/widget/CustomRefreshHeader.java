/*
 * Builds a pull-to-refresh header for SmartRefreshLayout in code: a centred LinearLayout holding
 * one TextView whose text follows the refresh state. Colours passed through setPrimaryColors
 * replace the default grey text and plain background.
 */
package com.obvevo.kywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-down header, set for every SmartRefreshLayout by BaseApplicaton. It shows one
 * line that follows the refresh state; the layout's primary colours give its background and text.
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private final TextView tvState;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 60dp converted to pixels and rounded; at density 2.0 that is 120.5, which the cast makes
        // 120.
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5f));
        tvState = new TextView(context);
        tvState.setTextColor(0xFF666666);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets the idle text at once so the header is not blank before the first state change.
        onStateChanged(RefreshState.None);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The first colour fills the background and the second tints the text; an empty call
        // changes nothing, and colours beyond the second are ignored.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            tvState.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                tvState.setText("松开立即刷新");
                break;
            case Refreshing:
                tvState.setText("正在刷新...");
                break;
            case RefreshFinish:
                tvState.setText("刷新完成");
                break;
            // Every other state, None included, shows the idle pull-down prompt.
            default:
                tvState.setText("下拉刷新");
                break;
        }
    }
}
