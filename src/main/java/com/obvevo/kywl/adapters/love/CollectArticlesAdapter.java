/*
 * Lists saved articles with a cover image, a title, a short time string and a category name.
 * Binding starts an asynchronous Glide load into the cover and fills the text fields. When
 * RecyclerView recycles a row, onViewRecycled calls releaseImage, which clears the Glide request
 * on that cover so a late load cannot land in a reused row and the image resources can be freed.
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
import com.obvevo.kywl.bean.love.CollectBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CollectArticlesAdapter extends AbsRecyclerViewAdapter {
    private List<CollectBean.DataBeanX.DataBean> articles;


    public CollectArticlesAdapter(RecyclerView recyclerView, List<CollectBean.DataBeanX.DataBean> articles) {
        super(recyclerView);
        this.articles = articles;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new CollectArticlesAdapter.ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.selected_articles_item, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {

        if (holder instanceof CollectArticlesAdapter.ItemViewHolder) {
            final CollectArticlesAdapter.ItemViewHolder h = (CollectArticlesAdapter.ItemViewHolder) holder;
            // The default icon shows until the image arrives and also if the load fails.
            // Transforms apply in order, so the image is center-cropped first and then given
            // corners of radius 5 px.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(5));
            Glide.with(getContext())
                    .load(articles.get(position).getPiclink())//加载URL
                    .apply(options)//加载参数
                    .into(h.coverImage);//显示到imageView
            h.titleText.setText(""+articles.get(position).getTitle());
            // substring(5, 11) keeps the six characters at indexes 5 to 10, so createTime must be
            // at least 11 characters long or this throws StringIndexOutOfBoundsException.
            h.timeText.setText(""+articles.get(position).getCreateTime().substring(5,11));
            h.typeText.setText(""+articles.get(position).getHandpickClassName());
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (articles!=null)
            return articles.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Every holder comes from createItemViewHolder, so the cast to ItemViewHolder in
        // releaseImage holds.
        releaseImage((ClickableViewHolder) holder);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        ImageView coverImage = (ImageView) findView(R.id.img_articles);
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView timeText = (TextView) findView(R.id.tv_time);
        TextView typeText = (TextView) findView(R.id.tv_type);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    public void releaseImage(ClickableViewHolder holder) {
        // The base recycling step runs first, then any pending or finished image is cleared from
        // this row's cover.
        super.onViewRecycled(holder);
        CollectArticlesAdapter.ItemViewHolder i = (CollectArticlesAdapter.ItemViewHolder) holder;
        ImageView image=i.coverImage;
        if (image != null) {
            Glide.with(getContext()).clear(image);
        }
    }





}
