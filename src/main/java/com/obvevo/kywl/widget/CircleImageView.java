package com.obvevo.kywl.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round image (item_huashu): the served de.hdodenhof CircleImageView does the circle
 * crop.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
