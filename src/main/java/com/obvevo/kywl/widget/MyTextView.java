package com.obvevo.kywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvevo.kywl.BaseApplicaton;

/**
 * The text of the horoscope paragraphs (fragment_astro_cats_luck), in the astro font that
 * BaseApplicaton loads once and shares through getTypeface().
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        setTypeface(BaseApplicaton.getInstance().getTypeface());
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(BaseApplicaton.getInstance().getTypeface());
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(BaseApplicaton.getInstance().getTypeface());
    }
}
