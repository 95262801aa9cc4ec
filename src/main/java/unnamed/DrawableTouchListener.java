/*
 * Turns a release over a TextView's left or right compound drawable into a callback on a supplied
 * listener. It installs its own touch listener on the view at construction and tests the release
 * position against each drawable's width.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * TextView drawableLeft、drawableRight点击监听
 *
 */

public class DrawableTouchListener {

    private final int leftIndex = 0;
    private final int rightIndex = 2;
    private TextView textView;
    private OnDrawableClickListener listener;

    public DrawableTouchListener(TextView editText, OnDrawableClickListener listener) {
        textView = editText;
        // touchListener is already set here because field initializers run before the constructor
        // body.
        textView.setOnTouchListener(touchListener);
        this.listener = listener;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the release is tested; other actions, or a null listener, return false so the
            // view handles the touch normally.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                Drawable drawable = textView.getCompoundDrawables()[leftIndex];
                // x is measured from the view's left edge. The left drawable is checked first, so
                // it wins when both ranges cover the point.
                if (drawable != null && event.getX() <= drawable.getBounds().width()) {//点击区域在左侧图片范围内
                    listener.onLeftClick(v, drawable);
                    return true;
                }
                drawable = textView.getCompoundDrawables()[rightIndex];
                if (drawable != null && event.getX() >= (textView.getWidth() - drawable.getBounds().width())) {//点击区域在右侧图片范围内
                    listener.onRightClick(v, drawable);
                    return true;
                }
            }
            return false;
        }
    };

    public interface OnDrawableClickListener {
        void onLeftClick(View v, Drawable left);

        void onRightClick(View v, Drawable right);
    }
}
