/*
 * Shows each ActualCatsBean category's handpick class name as one item_all_cats row. Any click
 * handling comes from the base class through super.bindItemClick.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ActualCatsBean;

import java.util.List;

public class AllCatsAdapter extends AbsRecyclerViewAdapter {

    /**
     * The caller's list, read by position; null gives an item count of 0.
     */
    private final List<ActualCatsBean.DataBeanX.DataBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AllCatsAdapter(RecyclerView recyclerView, List<ActualCatsBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context must be stored before inflating, since getContext() reads it back.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_all_cats, parent, false));
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof AllCatsAdapter.ItemViewHolder) {
            final AllCatsAdapter.ItemViewHolder itemHolder = (AllCatsAdapter.ItemViewHolder) holder;
            // Only the class name is bound; the row has no other views.
            itemHolder.catName.setText(items.get(position).getHandpickClassName());
        }
        // Called for every holder after the text is set.
        super.bindItemClick(holder, position);
    }

    /**
     * Caches the single category TextView found in item_all_cats.
     */
    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView catName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            catName = (TextView) findView(R.id.tv_cat);
        }
    }
}
