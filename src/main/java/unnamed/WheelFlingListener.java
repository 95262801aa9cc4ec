/*
 * Only vertical motion reaches the wheel. onFling passes velocityY to scrollBy, ignores velocityX
 * and both motion events, and returns true so the gesture detector treats the fling as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.addapp.pickers.widget.WheelView;

/**
 * Passes a fling on to its WheelView.
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent,
                                 MotionEvent moveEvent, float velocityX,
                                 float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
