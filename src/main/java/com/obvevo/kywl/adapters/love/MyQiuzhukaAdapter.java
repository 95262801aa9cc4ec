/*
 * Shows a list of help-card rows in a RecyclerView, capped at two rows. RecyclerView calls
 * onCreateViewHolder, which goes through createItemViewHolder to store the parent's context and
 * inflate item_my_qiuzhuka. onBindViewHolder goes through bindItemClick, which hands off to the
 * base class. The item list is kept by reference and not copied, so the caller's changes show up
 * the next time the count is read.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.MyQiuzhukaBean;

import java.util.List;

/**
 * 我的求助卡
 */

public class MyQiuzhukaAdapter extends AbsRecyclerViewAdapter {
    /**
     * Caller's list of cards; in this class only its size is read.
     */
    private final List<MyQiuzhukaBean.DataBeanX.DataBean> items;
    public MyQiuzhukaAdapter(RecyclerView recyclerView,
                             List<MyQiuzhukaBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating because getContext() is read on the next line.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_qiuzhuka, parent, false));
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
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // at most two cards are shown
            if (items.size() < 2) {
                return items.size();
            } else {
                return 2;
            }
        }
        return 20;
    }

    /**
     * Holder for one card row; it looks up the title and time views once, when the row is
     * inflated.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView title;
        TextView time;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) findView(R.id.tv_title);
            time = (TextView) findView(R.id.tv_time);
        }
    }
}
