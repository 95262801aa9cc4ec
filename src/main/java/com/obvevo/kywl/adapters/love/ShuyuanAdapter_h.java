/*
 * Fills RecyclerView rows with a book list from a study response, each row showing a rounded cover
 * image, the course name and a count of learners. The create step inflates item_xueyuan_h into an
 * ItemViewHolder and stores the parent's context for Glide. The bind step fills the holder by
 * position and then calls the base bindItemClick. All items are shown, and onViewRecycled isn't
 * overridden, so recycling uses only the base behaviour.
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
import com.obvevo.kywl.bean.love.XueTangBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ShuyuanAdapter_h extends AbsRecyclerViewAdapter{
    private final List<XueTangBean.DataBeanX.DataBean.BookListBean> items;
    private boolean enabled = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ShuyuanAdapter_h(RecyclerView recyclerView, List<XueTangBean.DataBeanX.DataBean.BookListBean> items) {
        super(recyclerView);
        this.items = items;

    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // The context stored on the line above must be set before getContext() is read here and in
        // bindItemClick.
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_xueyuan_h, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;
            // Low priority lets other image requests go first, and the default drawable shows both
            // while loading and on failure. CenterCrop fills the view before RoundedCorners
            // applies a 2-pixel radius.
            RequestOptions options2 = new RequestOptions()

                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(
                            new CenterCrop(),new RoundedCorners(2)
                            
                    );
            Glide.with(getContext())
                    .load(items.get(position).getCurriculumImage())
                    .apply(options2)
                    .into(vh.image);
            vh.name.setText(""+items.get(position).getCurriculumName());
            // Appends 人已学习 ("people have studied") to the read count, so 45 becomes "45人已学习".
            vh.desc.setText(items.get(position).getCurriculumReadnum()+"人已学习");

        }
        // Runs after the row's fields are set, for any holder type.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(items != null){
            // Every item gets a row, and a null list yields an empty view.
            return items.size();
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        ImageView image;
        TextView name,desc;
        /**
         * The layout must hold views with ids img, tv_name and tv_dec, which findView looks up
         * once per holder.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) findView(R.id.img);
            name = (TextView) findView(R.id.tv_name);
            desc  = (TextView) findView(R.id.tv_dec);
        }
    }
}
