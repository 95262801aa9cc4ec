/*
 * Adapter for goods articles: each row shows a thumbnail loaded by Glide plus a title, info text
 * and read count. Binding runs through bindItemClick before the base class's binding. When
 * RecyclerView recycles a row, onViewRecycled clears its Glide load so the reused row doesn't show
 * an old image. The article list is kept as given, so changes the owner makes appear after a
 * notify call.
 */
package com.obvevo.kywl.adapters.duomi;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.dmk.GoodsList;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class RecommendAdapter extends AbsRecyclerViewAdapter {

    /**
     * The reference is final; the list's contents belong to the caller.
     */
    private final List<GoodsList.DataBean.ArticlesBean> articles;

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
        // The cast inside recycleImage holds because createItemViewHolder only creates
        // ItemViewHolder.
        recycleImage((ClickableViewHolder) holder);
    }

    public RecommendAdapter(RecyclerView view, List<GoodsList.DataBean.ArticlesBean> articles) {
        super(view);
        this.articles = articles;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.home_goods_item, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Skipping the memory cache makes each bind reload from disk. DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk. The same default icon shows
            // while loading and on failure, and low priority lets other loads go first.
            RequestOptions requestOptions2 = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    ;
            // The two apply calls merge: override(300) decodes the image at 300x300 pixels, then
            // requestOptions2 adds the caching, placeholder and priority settings.
            Glide.with(getContext())
                    .load(articles.get(position).getArticle_img())
                    .apply(new RequestOptions().override(300))
                    .apply(requestOptions2)
                    .into(viewHolder.image);

            viewHolder.titleView.setText(articles.get(position).getArticle_title()+"");
            viewHolder.descView.setText(articles.get(position).getArticle_info());
            // The read count is followed by the label, e.g. 12 becomes "12人已研究".
            viewHolder.numView.setText(articles.get(position).getArticle_read_number() + "人已研究");
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (articles != null) {
            return articles.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        ImageView image = findView(R.id.img);
        TextView titleView = findView(R.id.tv_title);
        TextView descView = findView(R.id.tv_dec);
        TextView numView = findView(R.id.tv_num);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Calls the base onViewRecycled first, then Glide's clear cancels any pending request on the
     * image and releases its resource. It uses the context stored in createItemViewHolder.
     */
    public void recycleImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ImageView imageView = itemViewHolder.image;
        if (imageView != null) {
            Glide.with(getContext()).clear(imageView);
        }
    }
}
