/*
 * Fills a popup list of first-level classes; each row shows an image loaded by Glide and a class
 * name. onCreateViewHolder goes through createItemViewHolder, which stores the parent context that
 * the later Glide call needs. onBindViewHolder goes through bindItemClick, which sets both views
 * and then defers to the base class. The item list is kept by reference and not copied.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.OneCatsBean;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 立即展示域（一级分类popWindow）
 */

public class PopwindowAdapter extends AbsRecyclerViewAdapter {
    private final List<OneCatsBean.DataBeanX.DataBean> items;

    public PopwindowAdapter(RecyclerView recyclerView,
                            List<OneCatsBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating because getContext() is read on the next line and
        // again when binding.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_zhanshimian_pop, parent, false));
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
            itemHolder.tvTitle.setText(items.get(position).getOneClassName());
            // Loading into the same ImageView makes Glide replace any earlier request on that
            // view, so a reused holder does not show the previous row's image.
            Glide.with(getContext()).load(items.get(position).getOneClassImage()).into(itemHolder.imgView);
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

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemViewHolder(View view) {
            super(view);
            imgView = (ImageView) findView(R.id.img_view);
            tvTitle = (TextView) findView(R.id.tv_title);
        }
    }
}
