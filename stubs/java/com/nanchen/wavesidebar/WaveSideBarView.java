// Stands in for WaveSideBarView (nanchen): an A-Z/# index bar; touching a letter shows it in a bubble and reports it to its OnSelectIndexItemListener.
package com.nanchen.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBarView extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private int touched = -1;
    private float touchY;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(11 * density);
        bubblePaint.setColor(0xFFFF5959);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setTextSize(28 * density);
        bubbleTextPaint.setColor(0xFFFFFFFF);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /** Width of the letter column at the right edge. */
    private float barWidth() {
        return letterPaint.getTextSize() * 2;
    }

    private float rowHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() - barWidth() / 2;
        float rowHeight = rowHeight();
        Paint.FontMetrics metrics = letterPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            float y = getPaddingTop() + rowHeight * (i + 0.5f) - (metrics.ascent + metrics.descent) / 2;
            letterPaint.setColor(i == touched ? 0xFFFF5959 : 0xFF666666);
            canvas.drawText(LETTERS[i], x, y, letterPaint);
        }
        if (touched >= 0) {
            float radius = bubbleTextPaint.getTextSize();
            float cx = getWidth() - barWidth() - radius * 1.5f;
            canvas.drawCircle(cx, touchY, radius, bubblePaint);
            Paint.FontMetrics bubbleMetrics = bubbleTextPaint.getFontMetrics();
            canvas.drawText(LETTERS[touched], cx, touchY - (bubbleMetrics.ascent + bubbleMetrics.descent) / 2, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - barWidth()) {
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                int index = (int) ((touchY - getPaddingTop()) / rowHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(LETTERS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                invalidate();
                return true;
        }
        return false;
    }
}
