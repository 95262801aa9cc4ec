/*
 * Lists JokeListBean entries in item_actual2 rows. Each row shows an image loaded by Glide, the
 * title, a six-character slice of the time string, and the click count followed by a fixed suffix.
 * onViewRecycled routes to recycleItem, so the Glide request on a row's image is cleared when the
 * row is reused.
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
import com.obvevo.kywl.bean.love.LianAiAndJiexiBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class LianaiAndJiexiCollectAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held by reference; after changing it, the caller must notify the adapter for RecyclerView to
     * update rows and count.
     */
    private final List<LianAiAndJiexiBean.DataBeanX.DataBean.JokeListBean> jokes;
    private final String category;




    public LianaiAndJiexiCollectAdapter(RecyclerView recyclerView, List<LianAiAndJiexiBean.DataBeanX.DataBean.JokeListBean> jokes, String category) {
        super(recyclerView);
        this.jokes = jokes;
        this.category = category;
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

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_actual2, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        // The time text is substring(5, 11) of getTimeStr, the six characters at indices 5 to 10.
        // A time string shorter than 11 characters throws StringIndexOutOfBoundsException from
        // this bind, and a null one throws NullPointerException.
        if (holder instanceof ItemViewHolder) {

            // The image cross-fades in over 300 ms before landing in articleImage.
            Glide.with(getContext()).load(jokes.get(position).getJoke_image())
                    .transition(new DrawableTransitionOptions().crossFade(300))
                    .into(((ItemViewHolder) holder).articleImage);

            ((ItemViewHolder) holder).titleView.setText("" + jokes.get(position).getJoke_name());
            ((ItemViewHolder) holder).timeView.setText("" + jokes.get(position).getTimeStr().substring(5, 11));

            ((ItemViewHolder) holder).typeView.setText(jokes.get(position).getJokeClickNum()+"人已阅读");

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so bindItemClick is never asked for a position.
        if (jokes != null) {
            return jokes.size();
        }
        return 0;
    }


    /**
     * Runs the base recycle first, then passes the row's image view to Glide. The cast assumes an
     * ItemViewHolder.
     */
    public void recycleItem(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView articleImage = ((ItemViewHolder) holder).articleImage;
        if (null != articleImage)
            Glide.with(getContext()).clear(articleImage);
    }


    public class ItemViewHolder extends ClickableViewHolder {
        ImageView articleImage;
        ImageView lockImage;
        TextView titleView;
        TextView typeView;
        TextView timeView;

        /**
         * Looks up each child view once by id, so later binds reuse the cached references.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            articleImage = (ImageView) findView(R.id.img_articles);
            lockImage = (ImageView) findView(R.id.img_lock);
            titleView = (TextView) findView(R.id.tv_title);
            typeView = (TextView) findView(R.id.tv_type);
            timeView = (TextView) findView(R.id.tv_time);
        }
    }

}
