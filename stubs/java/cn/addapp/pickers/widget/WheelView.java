// Stands in for the android-pickers (addapp) WheelView: a vertical wheel of text items that scrolls, flings (scrollBy(float)) and settles on one item.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.WheelFlingListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private OnItemSelectListener listener;
    private String label;
    private float lineSpacingMultiplier = 2.5f;
    private boolean dividerVisible = true;
    private boolean cyclic;
    private boolean wheelMode = true;
    private int selectedIndex;
    /** Distance scrolled, in pixels: item i is centred when offset == i * itemHeight. */
    private float offset;
    private float lastY;
    private static final int IDLE = 0, FLING = 1, SETTLE = 2;
    private int motion = IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setItems(List<String> newItems, int index) {
        items.clear();
        items.addAll(newItems);
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        scroller.forceFinished(true);
        motion = IDLE;
        offset = selectedIndex * itemHeight();
        invalidate();
    }

    public void setItems(List<String> newItems) {
        setItems(newItems, 0);
    }

    public void setSelectedIndex(int index) {
        setItems(new ArrayList<>(items), index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        offset = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        offset = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** true: items away from the centre are drawn smaller and fainter, like a turning wheel. */
    public void setWheelMode(boolean wheelMode) {
        this.wheelMode = wheelMode;
        invalidate();
    }

    /** Text drawn after each item, e.g. a unit; null for none. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private float maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    private String text(int index) {
        return label == null ? items.get(index) : items.get(index) + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < items.size(); i++) {
            widest = Math.max(widest, textPaint.measureText(text(i)));
        }
        int width = (int) (widest + textPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (dividerVisible) {
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        }
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        float baseSize = textPaint.getTextSize();
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % items.size()) + items.size()) % items.size();
            } else if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (centerY));
            boolean centre = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(centre ? 0xFF333333 : 0xFF999999);
            if (wheelMode) {
                textPaint.setTextSize(baseSize * (1f - 0.3f * distance));
                textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            }
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text(index), centerX, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
        textPaint.setTextSize(baseSize);
        textPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                motion = IDLE;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(offset + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    settle();
                }
                break;
        }
        return true;
    }

    private void scrollTo(float newOffset) {
        offset = cyclic ? newOffset : Math.max(0, Math.min(newOffset, maxOffset()));
        invalidate();
    }

    /** Fling by the vertical velocity (pixels per second) of a gesture, then settle on the nearest item. */
    public void scrollBy(float velocityY) {
        scroller.forceFinished(true);
        motion = FLING;
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
        scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void settle() {
        float target = Math.round(offset / itemHeight()) * itemHeight();
        if (!cyclic) {
            target = Math.max(0, Math.min(target, maxOffset()));
        }
        motion = SETTLE;
        scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (motion == FLING) {
            settle();
        } else if (motion == SETTLE) {
            motion = IDLE;
            int index = Math.round(offset / itemHeight());
            if (cyclic) {
                index = ((index % items.size()) + items.size()) % items.size();
            }
            offset = index * itemHeight();
            invalidate();
            if (index != selectedIndex) {
                selectedIndex = index;
                if (listener != null) {
                    listener.onSelected(index);
                }
            }
        }
    }
}
