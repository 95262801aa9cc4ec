/*
 * Shows selected articles in the item_actual2 row layout, with a Glide-loaded image, a title, a
 * shortened creation time and a category name. createItemViewHolder captures the context from the
 * parent, and the inflater and Glide read it back through getContext2. Rows are filled in the
 * overridden bindItemClick before the base version attaches click handlers. onViewRecycled clears
 * the Glide request so that a recycled row does not keep loading an old image.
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ActualAdapter2 extends AbsRecyclerViewAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseImage((ClickableViewHolder) holder);
    }

    /**
     * Set only by the constructor; a null list makes getItemCount return 0, so no bind reads it.
     */
    private List<SelectedArticlesBean.DataBeanX.DataBean> items;

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_actual2, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder= (ItemViewHolder) viewHolder;
            // Built fresh on each bind. skipMemoryCache(true) keeps these images out of Glide's
            // memory cache, so a rebound row reloads from the disk cache or the source.
            RequestOptions  options= new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.icon_img_default)
                        .error(R.drawable.icon_img_default)
                        .priority(Priority.LOW)
                        .transforms(new CenterCrop(), new RoundedCorners(2));
            Glide.with(getContext2())
                    .load(items.get(position).getPiclink())
                    .transition(new DrawableTransitionOptions().crossFade(300))//淡入淡出效果
                    .apply(options)
                    .into(itemHolder.image);
            itemHolder.title.setText(""+items.get(position).getTitle());
            // Keeps the characters at indexes 5 through 10; a creation time shorter than 11
            // characters throws StringIndexOutOfBoundsException.
            itemHolder.time.setText(""+items.get(position).getCreateTime().substring(5,11));
            // The empty-string concatenation shows a null class name as the text null.
            itemHolder.type.setText(""+items.get(position).getHandpickClassName());
        }
        // Runs after the row is filled, so the click handlers capture this bind's position.
        super.bindItemClick(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    public void releaseImage(ClickableViewHolder viewHolder) {
        // Calling super avoids re-entering this class's onViewRecycled, which calls this method.
        super.onViewRecycled(viewHolder);
        ItemViewHolder imageHolder = ((ItemViewHolder) viewHolder);
        ImageView imageView = imageHolder.image;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
    }

    /**
     * The list is kept by reference and not copied, so the owner's changes appear after a notify
     * call.
     */
    public ActualAdapter2(RecyclerView recyclerView, List<SelectedArticlesBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        TextView type;
        public ItemViewHolder(View itemView) {
            super(itemView);
            image= (ImageView) findView(R.id.img_articles);
            title= (TextView) findView(R.id.tv_title);
            time= (TextView) findView(R.id.tv_time);
            type= (TextView) findView(R.id.tv_type);
        }
    }
}
