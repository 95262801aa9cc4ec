/*
 * Lists marriage entries in the item_yy_list layout, each with an image loaded by Glide and a
 * title. Creating a holder saves the parent's context for the Glide calls. Binding fills the row
 * in bindItemClick and then passes it to the base adapter. Recycling routes through recycleItem,
 * which runs the base class's recycling and then cancels the row's image request.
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
import com.obvevo.kywl.bean.love.YinyuanListBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class YingyuanListdapter extends AbsRecyclerViewAdapter {

    private final List<YinyuanListBean.DataBeanX.DataBean.MarriageListBean> marriages;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((ClickableViewHolder) holder);
    }

    public YingyuanListdapter(RecyclerView recyclerView,List<YinyuanListBean.DataBeanX.DataBean.MarriageListBean> marriages) {
        super(recyclerView);
        this.marriages = marriages;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_yy_list, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Built anew on every bind. Glide chooses what to keep on disk and loads at low
            // priority. It center-crops, then rounds the corners with a 5-pixel radius so the
            // rounding applies to the cropped result. The default icon shows while loading and on
            // failure.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5)).placeholder(R.drawable.icon_img_default).error(R.drawable.icon_img_default);
            Glide.with(getContext()).load(marriages.get(position).getImage()).apply(options).into(viewHolder.logo);
            // A null title shows as the text "null" because of the concatenation.
            viewHolder.title.setText(marriages.get(position).getTitle() + "");
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // The size follows the list with no cap; a null list gives zero rows.
        if (marriages != null) {
            return marriages.size();
        } else {
            return 0;
        }
    }

    /**
     * Called from onViewRecycled; because that override does not call super itself, this method
     * calls the base version before clearing the image.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageView img = viewHolder.logo;
        // Glide's clear cancels any pending load for the view and releases the image it holds.
        if (img != null) {
            Glide.with(getContext()).clear(img);
        }
    }


    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View v) {
            super(v);
        }
        ImageView logo = (ImageView) findView(R.id.img_logo);
        TextView title = (TextView) findView(R.id.tv_title);
    }
}
