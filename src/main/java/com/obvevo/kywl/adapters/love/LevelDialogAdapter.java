/*
 * Shows a list of strings, one per row, in the item_dialog_level layout, with each row's tv_title
 * set to its string. The row count follows the list size and is zero when the list is null. Rows
 * are created, bound and passed to the base bindItemClick in the same order as in the other
 * adapters in this package.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LevelDialogAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held by reference, so the caller must notify the adapter after changing the list for
     * RecyclerView to redraw.
     */
    private final List<String> items;


    public LevelDialogAdapter(RecyclerView recyclerView, List<String> items) {
        super(recyclerView);
        this.items = items;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_level, viewGroup, false));
        return viewHolder;
    }

    private int selectedPosition = 1;


    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        // Prefixing "" shows a null entry as the text "null" instead of throwing.
        if (holder instanceof ItemViewHolder) {


            ((ItemViewHolder) holder).titleView.setText("" + items.get(position));
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Static nested, so it holds no reference to the adapter; it only caches the title view.
     */
    public static class ItemViewHolder extends ClickableViewHolder {
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.tv_title);
        }
    }


    private boolean multiSelect = true;
    public static int selectedCount;
    List<Boolean> selectedStates = new ArrayList<>();

}
