/*
 * Fills a ViewFlipper with one single-line TextView per tip and lets the flipper cycle through
 * them. Each new tip slides in from below while the old one slides up and out. setTipList replaces
 * the whole set: it stops flipping, drops the old views, adds the new ones, and restarts flipping
 * only when there are two or more.
 */
package com.obvevo.kywl.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line of tips at a time (the users who asked for help, fragment_emotion_seek_help), scrolling
 * up to the next every FLIP_INTERVAL ms, the last one followed by the first.
 */
public class TipView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The fractions are of the view's own height: 1 to 0 brings the incoming tip up from one
        // height below, and 0 to -1 moves the outgoing tip a full height up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setTipList(List<String> tips) {
        // Stops the timer before the rebuild; it restarts below only if there is something to
        // cycle.
        stopFlipping();
        removeAllViews();
        for (String tip : tips) {
            TextView tipText = new TextView(getContext());
            tipText.setText(tip);
            tipText.setTextColor(Color.parseColor("#333333"));
            tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tipText.setSingleLine();
            tipText.setEllipsize(TextUtils.TruncateAt.END);
            tipText.setGravity(Gravity.CENTER_VERTICAL);
            // MATCH_PARENT in both directions makes each tip fill the flipper, so CENTER_VERTICAL
            // centres its line.
            addView(tipText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With zero or one tip the flipper stays still, and an empty list leaves it empty.
        if (tips.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Each slide takes 500 ms of the 3000 ms interval.
        animation.setDuration(500);
        return animation;
    }
}
