/*
 * Shows at most three entries of a HandpickListBean list in a RecyclerView, each row with a title,
 * a category name and an image loaded with Glide. createItemViewHolder inflates the row and stores
 * the parent's context. bindItemClick fills the row and then passes the holder to the base class.
 * When a row leaves the screen, onViewRecycled goes through recycleImage, which runs the base
 * recycling and then clears the row's Glide request. A reused row therefore starts without the old
 * image.
 */
package com.obvevo.kywl.adapters.xiangqin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class ArticlesAdapter_xq extends AbsRecyclerViewAdapter {
    /**
     * The reference is final and held as given; a null list yields zero rows.
     */
    private final List<XiangQingBean.DataBeanX.DataBean.HandpickListBean> items;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because every holder comes from createItemViewHolder.
        recycleImage((ClickableViewHolder) holder);
    }

    public ArticlesAdapter_xq(RecyclerView view, List<XiangQingBean.DataBeanX.DataBean.HandpickListBean> items) {

        super(view);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The context is stored first because the inflater and Glide read it through
        // getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_articles_xq,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if(holder instanceof  ItemViewHolder){
            ItemViewHolder vholder = (ItemViewHolder) holder;
            vholder.titleText.setText(items.get(position).getTitle());
            // Concatenation turns the category name into text whatever its type.
            vholder.typeText.setText(""+items.get(position).getHandpickClassName());

            // Glide loads asynchronously, and a new request on the same view replaces any earlier
            // one still pending.
            Glide.with(getContext()).load(items.get(position).getPiclink()).into(vholder.imageView);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: a list of 5 entries gives 3 rows, a list of 2 gives 2.
        if(items!=null){
            if(items.size()>3) {
                return 3;
            }else{
                return items.size();
            }
        }else{
            return 0;
        }
    }
    public void recycleImage(ClickableViewHolder holder) {
        // The base recycling runs before the image is cleared.
        super.onViewRecycled(holder);
        // The cast holds because createItemViewHolder only makes ItemViewHolder instances.
        ImageView imgView = ((ItemViewHolder) holder).imageView;
        if (imgView != null) {
            // Clearing cancels a pending load and releases the image the view holds.
            Glide.with(getContext()).clear(imgView);
        }
    }
    public class ItemViewHolder extends ClickableViewHolder{
        ImageView imageView = (ImageView) findView(R.id.img_articles);
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView timeText = (TextView) findView(R.id.tv_time);
        TextView typeText = (TextView) findView(R.id.tv_type);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
