package com.obvevo.kywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The folding post text of the dynamic lists (item_relevant_dynamic): a MoreLineTextView whose
 * text is set with a buffer type.
 */
public class CollapsibleTextView extends MoreLineTextView {

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollapsibleText(CharSequence text, TextView.BufferType type) {
        showText(text, type);
    }
}
