/*
 * Stacks a text view above a toggle label and decides at measure time whether the toggle is
 * needed. onMeasure first measures the text with no line limit. If the text runs past
 * COLLAPSED_LINES, it shows the toggle, caps the lines while folded and measures again. The
 * expanded flag is the only state: a click on the toggle flips it and showText resets it to false,
 * and each is followed by requestLayout so that onMeasure applies the change.
 */
package com.obvevo.kywl.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most COLLAPSED_LINES lines; a longer text gets a "全文" toggle below it that
 * opens the whole text, and "收起" folds it again. Each new text starts folded.
 */
public class MoreLineTextView extends LinearLayout {
    /**
     * Line cap while folded, and also the threshold: a text of exactly 4 lines gets no toggle,
     * while 5 or more lines do.
     */
    private static final int COLLAPSED_LINES = 4;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;

    public MoreLineTextView(Context context) {
        this(context, null);
    }

    public MoreLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Puts the ellipsis at the end of the fourth line when the folded text is cut.
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#576B95"));
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setText("全文");
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here; the next onMeasure, which requestLayout triggers,
                // sets the label and the line cap.
                expanded = !expanded;
                requestLayout();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        showText(text, TextView.BufferType.NORMAL);
    }

    protected void showText(CharSequence text, TextView.BufferType type) {
        expanded = false;
        contentView.setText(text, type);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured in full first, to learn whether the text is longer than the folded lines.
        toggleView.setVisibility(GONE);
        // Clearing the cap lets getLineCount report the full text's lines instead of the count
        // capped by the previous pass.
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 7-line folded text gets the label 全文, a cap of 4 lines and a second
        // measure.
        if (contentView.getLineCount() > COLLAPSED_LINES) {
            toggleView.setVisibility(VISIBLE);
            toggleView.setText(expanded ? "收起" : "全文");
            if (!expanded) {
                contentView.setMaxLines(COLLAPSED_LINES);
            }
            // This second pass makes the measured height include the visible toggle and the capped
            // text.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
