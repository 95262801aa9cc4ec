/*
 * Shows each string of the given list as one text row in a RecyclerView, using the item_hot_dream
 * row layout. Creating a holder stores the Context and inflates that layout. Binding writes the
 * string at the row's position into the view and then calls the base class's click binding.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import java.util.List;

public class HistoryDreamAdapter extends AbsRecyclerViewAdapter {


    public HistoryDreamAdapter(RecyclerView recyclerView, List<String> dreams) {
        super(recyclerView);
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // bind.
        this.dreams = dreams;
    }
    private List<String> dreams;

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A null element is shown as the text "null".
            viewHolder.tvCat.setText(""+dreams.get(pos));
        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_dream, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks bindItemClick to index it.
        if (dreams != null) {
            return dreams.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView tvCat = (TextView) findView(R.id.tv_cat);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
