/*
 * Lists dream search results, one second-level class name per row. onCreateViewHolder goes through
 * createItemViewHolder, which stores the parent context and inflates
 * item_oneiromancy_search_result. onBindViewHolder goes through bindItemClick, which sets the
 * title and then defers to the base class. The row count follows the given list, which is kept by
 * reference and not copied.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.OneiromancySearchBean;

import java.util.List;

/**
 * 周公解梦（搜索结果页）
 */

public class OneiromancySearchResultAdapter extends AbsRecyclerViewAdapter {
    private final List<OneiromancySearchBean.DataBeanX.DataBean.SencondClassListBean> items;

    public OneiromancySearchResultAdapter(RecyclerView recyclerView,
                                          List<OneiromancySearchBean.DataBeanX.DataBean.SencondClassListBean> items) {
        super(recyclerView);
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating because getContext() is read on the next line.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_oneiromancy_search_result, parent, false));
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
            // The "" + prefix turns a null class name into the text "null" instead of passing null
            // to setText.
            itemHolder.title.setText(""+items.get(position).getOSecondClassName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list was given.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Holder with a single title view, found once when the row is inflated.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView title;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) findView(R.id.tv_title);
        }
    }
}
