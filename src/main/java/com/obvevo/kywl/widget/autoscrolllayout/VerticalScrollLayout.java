/*
 * Turns an Adapter's rows into the children of a ViewFlipper and cycles them upward on a timer.
 * setAdapter unregisters the observer from the old adapter, registers it on the new one and builds
 * the rows. Every change or invalidation runs fillRows, which rebuilds all child views from the
 * adapter and restarts flipping when there are at least two rows.
 */
package com.obvevo.kywl.widget.autoscrolllayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.ViewFlipper;

/**
 * Shows its adapter's rows one at a time and scrolls up to the next every FLIP_INTERVAL ms, the
 * last one followed by the first (fragment_chuanshengtong). The rows follow the adapter's
 * notifyDataSetChanged.
 */
public class VerticalScrollLayout extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;

    private Adapter adapter;
    /**
     * Both callbacks do a full rebuild; no row is updated in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }

        @Override
        public void onInvalidated() {
            fillRows();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setAdapter(Adapter adapter) {
        // Unregistering keeps later changes in the previous adapter from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillRows();
    }

    private void fillRows() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so on every rebuild the adapter builds a fresh view for each
            // row.
            addView(adapter.getView(i, null, this));
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    /**
     * The fractions are of the view's own height: the incoming row rises from one height below,
     * and the outgoing row leaves one height above.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
