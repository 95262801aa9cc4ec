/*
 * Shows hand-picked entries in the selected_articles_item2 layout, with a Glide-loaded image, a
 * title, a shortened creation time and a read count built from the collect number.
 * createItemViewHolder stores the parent's context, which the inflater and Glide read back through
 * getContext2. Rows are filled in the overridden bindItemClick, which then calls the base version
 * to attach click handlers. onViewRecycled clears the pending Glide request on the row's image.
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
import com.obvevo.kywl.bean.love.ActualBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ActualYouXuansAdapter extends AbsRecyclerViewAdapter {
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
     * Final reference set by the constructor; a null list leaves the adapter empty instead of
     * failing.
     */
    private final List<ActualBean.DataBeanX.DataBean.HandListBean> items;

    public ActualYouXuansAdapter(RecyclerView recyclerView, List<ActualBean.DataBeanX.DataBean.HandListBean> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // Overwrites the stored context on every holder creation, so getContext2 is non-null from
        // the first creation on.
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.selected_articles_item2, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder= (ItemViewHolder) viewHolder;
                // Built fresh on each bind. Unlike ActualAdapter2, the memory cache is left
                // enabled, so a rebind can reuse an image that is already decoded.
                RequestOptions  options= new RequestOptions()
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
            // Takes the characters at indexes 5 through 10; a creation time shorter than 11
            // characters throws StringIndexOutOfBoundsException.
            itemHolder.time.setText(""+items.get(position).getCreateTime().substring(5,11));
            // The collect number is placed in front of a fixed text suffix.
            itemHolder.type.setText(items.get(position).getCollectNum()+"人已阅读");
        }
        // Attached after filling, so the click handlers capture this bind's position.
        super.bindItemClick(viewHolder, position);
    }


    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    public void releaseImage(ClickableViewHolder viewHolder) {
        // Calling super rather than onViewRecycled keeps this from re-entering the override that
        // calls it.
        super.onViewRecycled(viewHolder);
        ItemViewHolder imageHolder = ((ItemViewHolder) viewHolder);
        ImageView imageView = imageHolder.image;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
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
