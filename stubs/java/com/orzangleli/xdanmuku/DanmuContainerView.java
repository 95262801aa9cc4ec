// Stands in for XDanmuku's DanmuContainerView: danmu views enter at the right in rows and scroll left; addDanmu(Model) adds one; a() / a(int) clear the screen.
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DanmuContainerView extends ViewGroup {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;

    private static final long FRAME_MS = 16;

    private static class Entry {
        View view;
        Model model;
        float x;
        int row;
    }

    private final List<Entry> entries = new ArrayList<>();
    private final SparseArray<LinkedList<View>> recycled = new SparseArray<>();
    private XAdapter<Model> adapter;
    private int itemHeight;
    private int speed = 3;
    private int gravity = GRAVITY_FULL;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            float step = speed * getResources().getDisplayMetrics().density;
            Iterator<Entry> it = entries.iterator();
            while (it.hasNext()) {
                Entry entry = it.next();
                entry.x -= step;
                if (entry.x + entry.view.getMeasuredWidth() < 0) {
                    it.remove();
                    recycle(entry);
                } else {
                    entry.view.setTranslationX(entry.x);
                }
            }
            running = !entries.isEmpty();
            if (running) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(XAdapter<? extends Model> adapter) {
        this.adapter = (XAdapter<Model>) adapter;
        itemHeight = adapter.getItemHeight();
    }

    /** Pixels (times the screen density) each danmu moves per frame. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Which thirds of the height carry danmu: GRAVITY_TOP | GRAVITY_CENTER | GRAVITY_BOTTOM. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Adds a danmu: it enters at the right edge in the row that has the most room. */
    public void addDanmu(Model model) {
        LinkedList<View> pool = recycled.get(model.getType());
        View convertView = pool == null || pool.isEmpty() ? null : pool.removeFirst();
        Entry entry = new Entry();
        entry.model = model;
        entry.view = adapter.getView(model, convertView);
        entry.view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        entry.row = freestRow();
        entry.x = Math.max(getWidth(), rowEnd(entry.row) + itemHeight / 2f);
        entry.view.setTranslationX(entry.x);
        entries.add(entry);
        addView(entry.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (!running) {
            running = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    /** Clears the danmu now on screen (the user moved the timeline). */
    public void a() {
        for (Entry entry : entries) {
            recycle(entry);
        }
        entries.clear();
    }

    /** Jumps to a position on the timeline: what was on screen belongs to the old position and is cleared. */
    public void a(int position) {
        a();
    }

    private void recycle(Entry entry) {
        removeView(entry.view);
        entry.view.setTranslationX(0);
        LinkedList<View> pool = recycled.get(entry.model.getType());
        if (pool == null) {
            pool = new LinkedList<>();
            recycled.put(entry.model.getType(), pool);
        }
        pool.add(entry.view);
    }

    private float rowEnd(int row) {
        float end = Float.NEGATIVE_INFINITY;
        for (Entry entry : entries) {
            if (entry.row == row) {
                end = Math.max(end, entry.x + entry.view.getMeasuredWidth());
            }
        }
        return end;
    }

    private int freestRow() {
        int rows = Math.max(1, itemHeight > 0 ? getHeight() / itemHeight : 1);
        int best = -1;
        float bestEnd = 0;
        for (int pass = 0; pass < 2 && best < 0; pass++) {
            for (int row = 0; row < rows; row++) {
                int band = Math.min(2, (int) (3f * (row * itemHeight + itemHeight / 2f) / Math.max(1, getHeight())));
                if (pass == 0 && (gravity & (1 << band)) == 0) {
                    continue;
                }
                float end = rowEnd(row);
                if (best < 0 || end < bestEnd) {
                    best = row;
                    bestEnd = end;
                }
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (Entry entry : entries) {
            entry.view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Entry entry : entries) {
            int top = entry.row * itemHeight;
            entry.view.layout(0, top, entry.view.getMeasuredWidth(), top + entry.view.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!entries.isEmpty() && !running) {
            running = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
        running = false;
    }
}
