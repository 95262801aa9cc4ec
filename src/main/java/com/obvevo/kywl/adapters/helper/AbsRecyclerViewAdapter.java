/*
 * Base RecyclerView adapter that attaches item click and long-click callbacks to each bound
 * holder's root view. It also passes the RecyclerView's scroll events on to any number of
 * registered listeners. The constructor adds one relay OnScrollListener to the given RecyclerView,
 * and addOnScrollListener only appends to the list that the relay loops over. Subclasses must call
 * setContext before reading getContext2 or getContext, which return null until then. Every bind
 * goes through bindItemClick, which requires holders to be ClickableViewHolder instances.
 */
package com.obvevo.kywl.adapters.helper;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter {
    protected RecyclerView recyclerView;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private Context context;
    /**
     * Read on every scroll callback in registration order; a listener added twice is called twice.
     */
    private List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public AbsRecyclerViewAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The relay is registered once per adapter, so listeners added later through
        // addOnScrollListener take effect without touching the RecyclerView again.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(rv, state);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(rv, dx, dy);
                }
            }
        });
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext2() {
        return context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The position is captured in the lambdas when the row is bound, so a click reports the
     * position from the last bind. The listener fields are read only when the click happens, so
     * listeners set after binding still take effect.
     */
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        viewHolder.getRootView().setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick2(position, viewHolder);
        });
        viewHolder.getRootView().setOnLongClickListener(v -> {
            // Returns false when no long-click listener is set, so the long press is not consumed.
            return itemLongClickListener != null && itemLongClickListener.onItemLongClick(position, viewHolder);
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Throws ClassCastException if a subclass creates holders that are not
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    public interface ItemClickListener {
        void onItemClick2(int position, ClickableViewHolder holder);
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(int position, ClickableViewHolder holder);
    }

    public static class ClickableViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        public ClickableViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        View getRootView() {
            return rootView;
        }

        /**
         * Unchecked cast: the caller picks T, and a wrong type shows up as ClassCastException
         * where the result is assigned. Returns null when the id is not in the item view.
         */
        public <T extends View> T findView(@IdRes int id) {
            View view = rootView.findViewById(id);
            return (T) view;
        }
    }

}
