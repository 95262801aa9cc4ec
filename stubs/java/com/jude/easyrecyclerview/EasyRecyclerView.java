// Stand-in for EasyRecyclerView 4.x (com.jude.easyrecyclerview.EasyRecyclerView), not served by any registry.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame holding a RecyclerView; list calls go to that RecyclerView. */
public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView mRecycler;
    private RecyclerView.OnScrollListener mScrollListener;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    /**
     * Unlike the library, this frame holds no empty, progress or error views, so the adapter is
     * only handed to the inner RecyclerView.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    /** Replaces the scroll listener set before. */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (mScrollListener != null) {
            mRecycler.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = listener;
        if (listener != null) {
            mRecycler.addOnScrollListener(listener);
        }
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }
}
