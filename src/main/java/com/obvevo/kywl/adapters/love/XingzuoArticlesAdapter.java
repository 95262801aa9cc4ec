/*
 * Shows up to three article rows, each with a cover image loaded by Glide, a title, a trimmed
 * creation time and a category name. onCreateViewHolder inflates selected_articles_item and saves
 * the parent context, which the Glide calls in bind and recycle then use. onViewRecycled routes
 * through recycleItem. recycleItem lets the base adapter handle recycling first, then clears the
 * row's Glide request so a reused row does not keep the old image.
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class XingzuoArticlesAdapter extends AbsRecyclerViewAdapter {

    private final List<ActualBean.DataBeanX.DataBean.HandListBean> articles;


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

    public XingzuoArticlesAdapter(RecyclerView recyclerView,List<ActualBean.DataBeanX.DataBean.HandListBean> articles) {
        super(recyclerView);
        this.articles = articles;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.selected_articles_item, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Skips the memory cache and shows the default icon while loading and on failure. It
            // loads at low priority and center-crops before rounding, so the corners are cut on
            // the final cropped bitmap. RoundedCorners takes a radius of 2 pixels.
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(2));
            // The loaded image fades in over 300 milliseconds.
            Glide.with(getContext()).load(articles.get(position).getPiclink()).transition(new DrawableTransitionOptions().crossFade(300)).apply(options).into(viewHolder.articleImage);
            // Appending "" turns a null title into the text "null".
            viewHolder.title.setText(articles.get(position).getTitle() + "");
            // Keeps characters 5 through 10, six in all. For a value shaped like yyyy-MM-dd
            // HH:mm:ss, that is MM-dd and the following space. A string shorter than 11 characters
            // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
            viewHolder.time.setText(articles.get(position).getCreateTime().substring(5, 11) + "");
            viewHolder.type.setText(articles.get(position).getHandpickClassName() + "");
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: five articles give 3, two give 2, and a null list gives 0.
        if (articles != null) {
            if (articles.size() > 3) {
                return 3;
            } else {
                return articles.size();

            }
        } else {
            return 0;
        }
    }

    /**
     * The base class's onViewRecycled is called first, because this adapter's own override routes
     * here and would otherwise skip it.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageView img = viewHolder.articleImage;
        if (img != null) {
            Glide.with(getContext()).clear(img);
        }
    }


    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View v) {
            super(v);
        }

        ImageView articleImage = (ImageView) findView(R.id.img_articles);
        TextView title = (TextView) findView(R.id.tv_title);
        TextView time = (TextView) findView(R.id.tv_time);
        TextView type = (TextView) findView(R.id.tv_type);
    }
}
