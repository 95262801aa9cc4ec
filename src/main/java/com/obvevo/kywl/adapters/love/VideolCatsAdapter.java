/*
 * Shows a list of category name strings, one item_all_cats row per entry, with the name in the
 * row's single text view. The base adapter's bindItemClick runs after each row is filled.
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

//分类列表的adapter
public class VideolCatsAdapter extends AbsRecyclerViewAdapter {

    /**
     * Stored as given; a null list gives zero rows.
     */
    private final List<String> catList;

    public VideolCatsAdapter(RecyclerView rv, List<String> list) {
        super(rv);
        this.catList = list;
    }

    /**
     * Records the parent's context before inflating, since inflation goes through getContext().
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        final View v = LayoutInflater.from(this.getContext()).inflate(R.layout.item_all_cats, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder1, int position) {

        // Only ItemViewHolder rows get text; the base bindItemClick still runs for every holder.
        if (clickableViewHolder1 instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder1;
            holder.catText.setText(catList.get(position));

        }
        super.bindItemClick(clickableViewHolder1, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return catList != null ? catList.size() : 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView catText = (TextView) findView(R.id.tv_cat);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
