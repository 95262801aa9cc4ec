/*
 * Shows cover categories as rows, each with the category name above a nested three-column grid of
 * its pictures driven by a CoverItemAdapter. The vipType given at construction is passed down
 * unchanged to every nested adapter, which handles picture clicks and opening the pager.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CoverPicBean;

import java.util.List;

public class CoverPicAdapter extends AbsRecyclerViewAdapter {

    private final List<CoverPicBean.DataBeanX.DataBean> categories;
    private final int vipType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    public CoverPicAdapter(RecyclerView recyclerView, List<CoverPicBean.DataBeanX.DataBean> categories,int vipType) {
        super(recyclerView);
        this.categories = categories;
        this.vipType = vipType;
    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.item_cover_pic, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.titleText.setText(categories.get(position).getFriendClassName());

            // Nested scrolling is turned off so the inner grid does not take scroll gestures
            // separately from the outer list.
            viewHolder.friendsRecycler.setNestedScrollingEnabled(false);
            // A fresh GridLayoutManager and CoverItemAdapter are created on every bind. A recycled
            // row therefore drops the previous category's adapter and its cached URL list instead
            // of reusing them, and each bind starts with an empty cache.
            viewHolder.friendsRecycler.setLayoutManager(new GridLayoutManager(getContext2(), 3));
            final CoverItemAdapter adapter = new CoverItemAdapter(viewHolder.friendsRecycler, categories.get(position).getFriendList(),vipType);
            // Setting the adapter makes the nested grid create and bind its own thumbnail rows
            // from this category's picture list.
            viewHolder.friendsRecycler.setAdapter(adapter);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null category list shows no rows.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView titleText;
        RecyclerView friendsRecycler;

        public ItemViewHolder(View view) {
            super(view);
            titleText = (TextView) findView(R.id.tv_name);
            friendsRecycler = (RecyclerView) findView(R.id.recyclerView);
        }

    }
}
