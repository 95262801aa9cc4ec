/*
 * Shows first-level dream categories, each row an image and a category name. The image comes from
 * a resource-id array passed in by the caller and matched by position, while the name comes from
 * the item list. onCreateViewHolder goes through createItemViewHolder, which stores the parent
 * context and inflates item_oneiromancy. onBindViewHolder goes through bindItemClick, which fills
 * both views and then defers to the base class.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.OneiromancyBean;

import java.util.List;

/**
 * 周公解梦(一级分类)
 */

public class OneiromancyAdapter extends AbsRecyclerViewAdapter {
    private final List<OneiromancyBean.DataBeanX.DataBean> items;
    /**
     * Drawable ids indexed by row position; the array needs at least as many entries as items,
     * because row i reads index i.
     */
    private final int [] imageResIds;

    public OneiromancyAdapter(RecyclerView recyclerView, int [] resIds,
                              List<OneiromancyBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.imageResIds = resIds;
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_oneiromancy, parent, false));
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
            itemHolder.catsName.setText(""+items.get(position).getOFirstClassName());
            // Example: row 2 shows the name from items.get(2) and the drawable imageResIds[2]; the
            // two sources are tied only by order.
            itemHolder.cover.setImageResource(imageResIds[position]);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list was given, which also keeps the array from
        // being read.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView cover;
        /**
         * The view is looked up once per inflated row and reused on every bind.
         */
        TextView catsName;    //分类名

        public ItemViewHolder(View view) {
            super(view);
            cover = (ImageView) findView(R.id.img_view);
            catsName = (TextView) findView(R.id.tv_cats_name);
        }
    }
}
