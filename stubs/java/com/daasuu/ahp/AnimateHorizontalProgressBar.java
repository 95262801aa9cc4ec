// Stands in for AnimateHorizontalProgressBar (com.daasuu): a horizontal ProgressBar that animates to new progress / max values.
package com.daasuu.ahp;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {
    private static final long DURATION = 1200;

    public AnimateHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressWithAnim(int progress) {
        ObjectAnimator.ofInt(this, "progress", getProgress(), progress).setDuration(DURATION).start();
    }

    public void setMaxWithAnim(int max) {
        ObjectAnimator.ofInt(this, "max", getMax(), max).setDuration(DURATION).start();
    }
}
