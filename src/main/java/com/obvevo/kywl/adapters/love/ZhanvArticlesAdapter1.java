/*
 * Binds article entries into simple rows that show one picture and a title, using a single layout
 * for every row. RecyclerView's create, bind and recycle callbacks are forwarded to
 * createItemViewHolder, bindItemClick and recycleItem. The context stored at creation is what
 * Glide and inflation use afterwards.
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
import com.obvevo.kywl.bean.love.ArticlesListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ZhanvArticlesAdapter1 extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null list counts as empty.
     */
    private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> articles;

    public ZhanvArticlesAdapter1(RecyclerView recyclerView, List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> articles) {
        super(recyclerView);
        this.articles = articles;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // The context is saved before inflating because Glide reads it through getContext() during
        // binding and recycling. attachToRoot false leaves attaching the view to RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.selected_articles_item, parent, false));
    }


    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            // The default drawable serves as both placeholder and error image at low priority.
            // Center-crop runs before the 5-pixel rounded corners, so the corners fit the cropped
            // picture.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5));
                // Loaded straight from getImage() with no thumbnail or transition; starting a load
                // into a view makes Glide drop the earlier request on that view.
                Glide.with(getContext()).load(articles.get(position).getImage())
                        .apply(options).into(h.image);

                // A null title would display as the text null through this concatenation.
                h.title.setText("" + articles.get(position).getTitle());

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (articles != null) {
            // A null list reports zero rows.
            return articles.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {

        ImageView image;
        TextView title;
        TextView num;

        public ItemViewHolder(View v) {
            super(v);
            image = (ImageView) findView(R.id.img_articles);
            title = (TextView) findView(R.id.tv_title);
            num = (TextView) findView(R.id.tv_num);
        }
    }

    /**
     * super.onViewRecycled runs first, then the image view is handed to Glide.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder h = (ItemViewHolder) holder;
        if (h.image != null) {
            // Clearing cancels a pending load so it cannot appear in the row after it is rebound,
            // and it lets Glide free the bitmap.
            Glide.with(getContext()).clear(h.image);
        }

    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only produces ItemViewHolder.
        recycleItem((ClickableViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


}
