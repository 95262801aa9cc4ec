/*
 * Fills RecyclerView rows with up to three featured articles from a selected-articles response,
 * each row showing a rounded cover, the title, a short time text and the category name. The create
 * step inflates the shared selected_articles_item layout into an ItemViewHolder and stores the
 * parent's context for later Glide calls. The bind step fills the holder by position and then
 * calls the base bindItemClick. Covers fade in, and recycling clears the view's Glide request so a
 * reused row never shows the old cover.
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
import com.obvevo.kywl.bean.love.SelectedArticlesBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class SelectedArticlesAdapter2 extends AbsRecyclerViewAdapter{
    private final List<SelectedArticlesBean.DataBeanX.DataBean> items;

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

    public SelectedArticlesAdapter2(RecyclerView recyclerView, List<SelectedArticlesBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context must be stored here before getContext() feeds the inflater. bindItemClick
        // and clearImage use it for Glide afterwards.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.selected_articles_item, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;
            // skipMemoryCache(true) makes each bind skip Glide's in-memory cache, so the image
            // comes from the disk cache or the network. One drawable serves as both placeholder
            // and error image. CenterCrop runs before RoundedCorners with a 2-pixel radius.
            RequestOptions options2 = new RequestOptions()

                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(
                            new CenterCrop(),new RoundedCorners(2)
                            
                    );
            // crossFade(300) blends the loaded cover in over the placeholder across 300
            // milliseconds.
            Glide.with(getContext())
                    .load(items.get(position).getPiclink())
                    .transition(new DrawableTransitionOptions().crossFade(300))
                    .apply(options2)
                    .into(vh.image);

            vh.title.setText(""+items.get(position).getTitle());
            // Takes the six characters at indexes 5 to 10 of the creation time. A shorter string
            // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
            vh.time.setText(""+items.get(position).getCreateTime().substring(5,11));
            vh.type.setText(""+items.get(position).getHandpickClassName());
        }
        super.bindItemClick(holder, position);
    }

    // Shows at most three articles.
    @Override
    public int getItemCount() {
        if(items != null){
            // For example, 10 items give 3 rows, 1 item gives 1 row and a null list gives 0 rows,
            // so positions beyond the third are never bound.
            return items.size() > 3 ? 3 :items.size() ;
        } else {
            return 0;
        }
    }

    /**
     * Runs base recycling before handing the image view to Glide's clear(...). Holders are always
     * ItemViewHolder, since createItemViewHolder makes only those.
     */
    public void clearImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        final ItemViewHolder vh = (ItemViewHolder) holder;
        if (vh.image != null) {
            // Cancels the view's pending request so a late result can't land on the recycled row.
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
