/*
 * Wraps another RecyclerView adapter and places fixed header views before its items and footer
 * views after them. Positions fall into three ranges: headers, wrapped items and footers. Each
 * range gets its own view types so that onCreateViewHolder can tell which kind of holder to build.
 * Header types are Integer.MIN_VALUE plus the header index, and footer types are Integer.MIN_VALUE
 * plus 10 plus the footer index. Wrapped types pass through with their offset added. Only wrapped
 * positions are forwarded to the wrapped adapter's onBindViewHolder; header and footer views are
 * shown as they were supplied.
 */
package com.obvevo.kywl.adapters.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter wrappedAdapter;

    /**
     * Views to be added at top of list
     */
    private List<View> headerViews;
    /**
     * Views to be added at bottom of list
     */
    private List<View> footerViews;

    /**
     * Offsets for {@link RecyclerView.ViewHolder#getItemViewType()} to resolve conflict
     * with the wrapped {@link RecyclerView.Adapter}
     */
    private Map<Class, Integer> viewTypeOffsets;

    /**
     * The wrapped adapter's view types are kept as they are (offset 0); header and footer types
     * start at Integer.MIN_VALUE, below them.
     */
    public HeaderViewRecyclerAdapter(RecyclerView.Adapter wrappedAdapter, List<View> headerViews, List<View> footerViews) {
        this.wrappedAdapter = wrappedAdapter;
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        this.viewTypeOffsets = new HashMap<>();
        // The offset is keyed by the wrapped adapter's class and unboxed by
        // getWrappedViewTypeOffset; the only entry put is 0.
        viewTypeOffsets.put(wrappedAdapter.getClass(), 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return Integer.MIN_VALUE + position;
        } else if (position < headerCount + getWrappedItemCount()) {
            return getWrappedViewTypeOffset() + wrappedAdapter.getItemViewType(position - headerCount);
        } else {
            // Example with 2 headers and 5 wrapped items: position 8 is the second footer, 8 - 2 -
            // 5 = 1, so the type is Integer.MIN_VALUE + 11.
            return Integer.MIN_VALUE + 10 + (position - headerCount) - getWrappedItemCount();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example with 2 headers: type Integer.MIN_VALUE + 1 is below Integer.MIN_VALUE + 2, so
        // this builds a holder around headerViews index 1.
        if (viewType < getHeaderCount() + Integer.MIN_VALUE) {
            return new HeaderViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        } else if (viewType < getFooterCount() + Integer.MIN_VALUE + 10) {
            return new HeaderViewHolder(footerViews.get(viewType - (Integer.MIN_VALUE + 10)));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType - getWrappedViewTypeOffset());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // Header and footer positions are not bound, because their holders wrap the supplied views
        // directly.
        if (position >= headerCount && position < headerCount + this.getWrappedItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    @Override
    public int getItemCount() {
        // Counts are read live from both lists and the wrapped adapter, so changes to any of them
        // show up on the next layout.
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    private int getHeaderCount() {
        return headerViews.size();
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    private int getWrappedViewTypeOffset() {
        return viewTypeOffsets.get(wrappedAdapter.getClass());
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
