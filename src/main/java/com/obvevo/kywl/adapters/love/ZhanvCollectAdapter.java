/*
 * Shows collected entries as rows with a rounded, center-cropped image, a title, part of the
 * creation time and a click count followed by a fixed suffix. Creating a row stores the parent's
 * context, and the inflater and every later Glide call read that context back. Binding fills the
 * row and then passes the holder to the base class's bindItemClick. Recycling clears the row's
 * Glide request so that a reused view does not receive a stale image.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ZhanvCollectBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ZhanvCollectAdapter extends AbsRecyclerViewAdapter {
    /**
     * The caller's list is stored as given. A null list is allowed and counts as zero rows.
     */
    private final List<ZhanvCollectBean.DataBeanX.DataBean.LoveListBean> items;

    public ZhanvCollectAdapter(RecyclerView recyclerView, List<ZhanvCollectBean.DataBeanX.DataBean.LoveListBean> items)
    {
        super(recyclerView);
        this.items = items;
        Log.d("ss", "ZhanvCollectAdapter: ----");

    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        // The context is refreshed on every creation because binding and recycling both read it
        // back through getContext for Glide.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.selected_articles_item2, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position)
    {

                // Only ItemViewHolder rows are filled. The "" + prefix turns a null title into the
                // text "null" instead of throwing. createTime must have at least 11 characters,
                // because substring(5,11) keeps indices 5 through 10 and throws on anything
                // shorter.
                if (holder instanceof ItemViewHolder) {
        // Skipping the memory cache makes every bind load the image again. One default drawable
        // serves as both the loading and the failure image. The crop runs before the 2-pixel
        // corner rounding, so the rounding applies to the cropped frame.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.drawable.icon_img_default)
                .error(R.drawable.icon_img_default)
                .priority(Priority.LOW)
                .transforms(
                        new CenterCrop(),
                        new RoundedCorners(2));

        Glide.with(getContext())
                .load(items.get(position).getImage())
                .transition(new DrawableTransitionOptions().crossFade(300))
                .apply(options)
                .into(((ItemViewHolder) holder).image);
                    ((ItemViewHolder) holder).title.setText(""+items.get(position).getTitle());
                    ((ItemViewHolder) holder).time.setText(""+items.get(position).getCreateTime().substring(5,11));
                    ((ItemViewHolder) holder).type.setText(items.get(position).getClickNum()+"人已阅读");
                }


        // The base class's bindItemClick runs for every holder, after the row has been filled.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount()
    {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * 回收时取消该项的图片加载
     */
    public void recycleItemViewHolder(ClickableViewHolder holder)
    {
        // Calls the base onViewRecycled directly, because calling this class's override would loop
        // back into this method without end.
        super.onViewRecycled(holder);

        // The cast holds because createItemViewHolder only builds ItemViewHolder instances.
        ImageView imageView = ((ItemViewHolder) holder).image;
        if (imageView != null) {
            Glide.with(getContext()).clear(imageView);
        }
    }
    /**
     * 复用的时候，释放内存的操作
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        recycleItemViewHolder((ClickableViewHolder) holder);
    }


    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder
    {
        ImageView image;
        TextView title,time,type;

        public ItemViewHolder(View itemView)
        {
            super(itemView);

            image = findView(R.id.img_articles);

            title=findView(R.id.tv_title);
            time=findView(R.id.tv_time);
            type=findView(R.id.tv_type);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

}
