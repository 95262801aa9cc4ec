// Stands in for IndicatorView (cn.carbs): a row of text tabs with an underline under the chosen one; reports changes to its listener.
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IndicatorView extends LinearLayout {

    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int oldSelected, int newSelected);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndicatorChangedListener listener;
    private int index;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(0xFFFF5959);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** One tab per text. */
    public void setTexts(String... texts) {
        removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(texts[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(v -> setIndex(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        index = Math.min(index, Math.max(0, texts.length - 1));
        updateTabs();
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener listener) {
        this.listener = listener;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int newIndex) {
        int old = index;
        index = newIndex;
        updateTabs();
        if (old != newIndex && listener != null) {
            listener.onIndicatorChanged(old, newIndex);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? 0xFFFF5959 : 0xFF666666);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (index < getChildCount()) {
            TextView tab = (TextView) getChildAt(index);
            float y = getHeight() - linePaint.getStrokeWidth() / 2;
            canvas.drawLine(tab.getLeft(), y, tab.getRight(), y, linePaint);
        }
    }
}
