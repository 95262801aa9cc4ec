/*
 * Binds article rows that each show either a big-image or a small-image layout, chosen per item by
 * its big/min type. A lock icon appears on rows past the first five unless the adapter is in mode
 * 2. RecyclerView reaches createItemViewHolder, bindItemClick and recycleItem through
 * onCreateViewHolder, onBindViewHolder and onViewRecycled. Each row layout holds both variants,
 * and binding toggles their visibility so that one shows. Images load through Glide with the
 * context stored at creation, a placeholder, center-crop and rounded corners.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ArticlesListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 常规爱情谈
 */

public class NormalArticlesAdapter extends AbsRecyclerViewAdapter {
    private final List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items;
    /**
     * Display mode, fixed at construction: 2 leaves every row unlocked, and any other value locks
     * rows from index 5 onward.
     */
    private final int mode;

    public NormalArticlesAdapter(RecyclerView recyclerView,
                                 List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> items, int mode) {
        super(recyclerView);
        this.items = items;
        this.mode = mode;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_normal_articles, parent, false));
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
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ClickableViewHolder) holder);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The default icon covers both the wait and a failed load, low priority lets other
            // image requests go first, and the crop runs before the 5-pixel corner rounding so the
            // corners are cut from the filled frame.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5));
            // Type 1 hides the small layout and fills the big one (cover2, title2, seedTitle2);
            // type 2 does the reverse with cover, title and seedTitle. Both layouts get an
            // explicit visibility because a recycled holder may come from a row of the other type.
            if (items.get(position).getBigMinType() == 1) {
                //大图
                itemHolder.smallLayout.setVisibility(View.GONE);
                itemHolder.bigLayout.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(items.get(position).getImage()).apply(requestOptions).into(itemHolder.cover2);
                itemHolder.title2.setText("" + items.get(position).getTitle());
                itemHolder.seedTitle2.setText("" + items.get(position).getSeedTitle());
            } else if (items.get(position).getBigMinType() == 2) {
                //小图
                itemHolder.smallLayout.setVisibility(View.VISIBLE);
                itemHolder.bigLayout.setVisibility(View.GONE);
                Glide.with(getContext()).load(items.get(position).getImage()).apply(requestOptions).into(itemHolder.cover);
                itemHolder.title.setText("" + items.get(position).getTitle());
                itemHolder.seedTitle.setText("" + items.get(position).getSeedTitle());
            }
            if (mode == 2) {
                itemHolder.lockSmall.setVisibility(View.GONE);
                itemHolder.lockBig.setVisibility(View.GONE);
            } else {
                // Example: outside mode 2, positions 0 to 4 have both lock icons hidden and
                // position 5 shows them. Both icons are set together, so the lock matches
                // whichever layout is visible.
                if (position < 5) {
                    itemHolder.lockSmall.setVisibility(View.GONE);
                    itemHolder.lockBig.setVisibility(View.GONE);
                } else {
                    itemHolder.lockSmall.setVisibility(View.VISIBLE);
                    itemHolder.lockBig.setVisibility(View.VISIBLE);
                }
            }
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // Returns the list size, or 0 when no list was given.
            return items.size();
        }
        return 0;
    }

    public void recycleItem(ClickableViewHolder holder) {
        // Base recycling runs first, then cover is passed to Glide only if it is non-null.
        super.onViewRecycled(holder);
        // The cast holds because only ItemViewHolder is created; clearing the Glide request on
        // cover cancels a pending load and frees its image before the holder is reused.
        ImageView cover = ((ItemViewHolder) holder).cover;
        if (cover != null) {
            Glide.with(getContext()).clear(cover);
        }
    }

    /**
     * Holder for one article row; fields ending in 2 are found in the big layout (ll_big), the
     * others in the small one (rl_small), and the two lock icons are found separately.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView title;
        TextView seedTitle;
        TextView num;
        ImageView cover;

        RelativeLayout smallLayout;
        ImageView cover2;
        TextView title2;
        TextView seedTitle2;
        TextView num2;

        RelativeLayout bigLayout;

        ImageView lockSmall;
        ImageView lockBig;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) findView(R.id.tv_title);
            num = (TextView) findView(R.id.tv_num);
            cover = (ImageView) findView(R.id.img_articles);
            smallLayout = (RelativeLayout) findView(R.id.rl_small);

            cover2 = (ImageView) findView(R.id.img_articles2);
            title2 = (TextView) findView(R.id.tv_title2);
            seedTitle = (TextView) findView(R.id.tv_dec);
            seedTitle2 = (TextView) findView(R.id.tv_dec2);
            num2 = (TextView) findView(R.id.tv_num2);
            bigLayout = (RelativeLayout) findView(R.id.ll_big);

            lockSmall = (ImageView) findView(R.id.img_lock_s);
            lockBig = (ImageView) findView(R.id.img_lock_b);
        }
    }
}
