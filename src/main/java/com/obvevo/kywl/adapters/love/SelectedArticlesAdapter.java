/*
 * Fills RecyclerView rows with the first three picked articles from a home response, each row
 * showing a rounded cover image, the title, a short time text and the category name. The create
 * step inflates selected_articles_item into an ItemViewHolder and stores the parent's context. The
 * bind step fills that holder from the item at the same position, then hands it to the base
 * bindItemClick. When a row is recycled, its Glide request is cleared so the reused view doesn't
 * receive the previous article's cover.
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
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class SelectedArticlesAdapter extends AbsRecyclerViewAdapter{
    /**
     * Kept as the list passed in, so getItemCount and bindItemClick read its current contents on
     * every call.
     */
    private final List<HomeBean.DataBeanX.DataBean.HandpickListBean> items;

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
        clearImage((ClickableViewHolder) holder);
    }

    public SelectedArticlesAdapter(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.HandpickListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored before getContext() is read for the inflater, and
        // bindItemClick and clearImage read it again later for Glide.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.selected_articles_item, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;

            // The same default drawable shows while loading and on failure. CenterCrop fills the
            // view first, then RoundedCorners rounds the cropped result with a 5-pixel radius, and
            // low priority lets other requests go ahead of covers.
            RequestOptions options2 = new RequestOptions()

                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(
                            new CenterCrop(),new RoundedCorners(5)
                            
                    );
            Glide.with(getContext())
                    .load(items.get(position).getPiclink())
                    .apply(options2)
                    .into(vh.image);

            vh.title.setText(""+items.get(position).getTitle());
            // Shows characters 5 through 10 of the creation time, six in all. A value shorter than
            // 11 characters throws StringIndexOutOfBoundsException, and a null one throws
            // NullPointerException.
            vh.time.setText(""+items.get(position).getCreateTime().substring(5,11));
            vh.type.setText(""+items.get(position).getHandpickClassName());
        }
        // Runs after the fields are filled, and also for holders that aren't an ItemViewHolder.
        super.bindItemClick(holder, position);
    }

    // Shows at most three articles.
    @Override
    public int getItemCount() {
        if(items != null){
            // For example, a list of 7 gives 3, a list of 2 gives 2 and a null list gives 0, so
            // bindItemClick only sees positions below 3.
            return items.size() > 3 ? 3 :items.size() ;
        } else {
            return 0;
        }
    }

    /**
     * Base recycling runs first, and the image view is then passed to Glide's clear(...) only when the
     * holder found one. The cast holds because createItemViewHolder only makes ItemViewHolder.
     */
    public void clearImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        final ItemViewHolder vh = (ItemViewHolder) holder;
        // clear cancels any load still running for this view and lets Glide release its image.
        if (vh.image != null) {
            Glide.with(getContext()).clear(vh.image);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView title, time, type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) findView(R.id.img_articles);
            title = (TextView) findView(R.id.tv_title);
            time  = (TextView) findView(R.id.tv_time);
            type  = (TextView) findView(R.id.tv_type);
        }
    }
}
