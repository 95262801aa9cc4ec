/*
 * Fills RecyclerView rows with course entries, each showing a cover image, the course name, a read
 * count and either a price or a purchased label; every item in the list gets a row. The create
 * step inflates item_shuyuan into an ItemViewHolder and stores the parent's context. The bind step
 * fills the holder by position and then calls the base bindItemClick. This adapter sets no Glide
 * options and doesn't override onViewRecycled.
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
import com.obvevo.kywl.bean.music.KeChengListBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class ShuyuanAdapter extends AbsRecyclerViewAdapter{
    private List<KeChengListBean.DataBeanX.DataBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShuyuanAdapter(RecyclerView recyclerView, List<KeChengListBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;

    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_shuyuan, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;

            // No placeholder, error image or transform is set here, so only Glide's defaults apply
            // to the cover.
            Glide.with(getContext())
                    .load(items.get(position).getCurriculumImage())
                    .into(vh.image);
            vh.title.setText(""+items.get(position).getCurriculumName());
            // Appends 人已读 ("people have read") to the count, so a count of 120 shows as "120人已读".
            vh.num.setText(items.get(position).getCurriculumReadnum()+"人已读");
            // An isbuy value of 2 shows 已购 (purchased) instead of the price. Any other value shows
            // the price followed by the 蜜钻 label, for example 30 shows as "30蜜钻". Both branches
            // set the text, so a reused row never keeps the previous item's label.
            if(items.get(position).getIsbuy()==2){
                vh.price.setText("已购");
            }else {
                vh.price.setText(items.get(position).getCurriculumPrice()+"蜜钻");
            }
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(items != null){
            // Every item gets a row, with no cap; a null list gives 0.
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * The layout item_shuyuan must contain img_view, tv_title, tv_dec, tv_num and tv_price,
     * because findView looks up each of them when a holder is built.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView title,desc,num,price;
        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) findView(R.id.img_view);
            title = (TextView) findView(R.id.tv_title);
            desc  = (TextView) findView(R.id.tv_dec);
            num   = (TextView) findView(R.id.tv_num);
            price = (TextView) findView(R.id.tv_price);
        }
    }
}
