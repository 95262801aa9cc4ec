/*
 * Shows a list of category names as plain text rows in a RecyclerView. createItemViewHolder
 * inflates the row and stores the parent's context. onBindViewHolder passes each row to
 * bindItemClick, which writes the string at that index into the row's TextView before calling the
 * base bindItemClick.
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

public class CollectCatsAdapter extends AbsRecyclerViewAdapter {
    private final List<String> catNames;
    public CollectCatsAdapter(RecyclerView recyclerView, List<String> catNames) {
        super(recyclerView);
        this.catNames = catNames;

    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new CollectCatsAdapter.ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_all_cats, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {



        if (holder instanceof CollectCatsAdapter.ItemViewHolder) {
            final CollectCatsAdapter.ItemViewHolder b = (CollectCatsAdapter.ItemViewHolder) holder;
            b.catText.setText(catNames.get(position));
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (catNames!=null)
            return catNames.size();
        else return 0;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        /**
         * Assigned when the holder is built, after super(itemView) has run, so findView searches
         * the inflated row.
         */
        TextView catText = (TextView) findView(R.id.tv_cat);
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
