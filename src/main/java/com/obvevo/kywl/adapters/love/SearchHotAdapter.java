/*
 * Lists hot search words, one text row per element of the array passed in, with getItemViewType
 * giving each position its own view type. Binding only sets the word, then runs the base class's
 * binding.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

public class SearchHotAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null array gives zero rows.
     */
    private final String[] hotWords;

    private boolean selected = false;

    public SearchHotAdapter(RecyclerView view, String[] hotWords) {
        super(view);
        this.hotWords = hotWords;
    }

    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_search_hot, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The position indexes the array directly, which stays in range because getItemCount
            // returns the array's length.
            itemHolder.nameText.setText(hotWords[position]);

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return hotWords == null ? 0 : hotWords.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView nameText= (TextView) findView(R.id.tv_name);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

    }
}
