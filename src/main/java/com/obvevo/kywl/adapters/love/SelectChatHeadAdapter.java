/*
 * Shows chat head images loaded with Glide from each bean's userImg. Images are loaded on bind. On
 * recycle, onViewRecycled calls recycleItem, which runs the base recycling and then clears Glide's
 * request for that head view.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.InfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SelectChatHeadAdapter extends AbsRecyclerViewAdapter {

    private final List<InfoBean.DataBeanX.DataBean.ImgListBean> items;

    /**
     * Rebuilt on each bind; its error and placeholder images are both icon_img_none.
     */
    private RequestOptions options;

    public SelectChatHeadAdapter(RecyclerView view, List<InfoBean.DataBeanX.DataBean.ImgListBean> items) {
        super(view);
        this.items = items;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_select_chat_head, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder, a
        // ClickableViewHolder.
        recycleItem((ClickableViewHolder) holder);

    }

    public void recycleItem(ClickableViewHolder holder) {
        // Runs the base recycling first, then hands the head view to Glide before the holder is
        // reused.
        super.onViewRecycled(holder);
        CircleImageView headImage = ((ItemViewHolder)holder).headImage;
        // The null check skips clearing when findView found no head image in the row.
        if (headImage != null) {
            Glide.with(getContext2()).clear(headImage);
        }

    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            options=new RequestOptions()
                    .error(R.drawable.icon_img_none)
                    .placeholder(R.drawable.icon_img_none);

            // Concatenating with "" turns a null URL into the text null before loading; the
            // placeholder shows while loading and the error image if the load fails.
            Glide.with(getContext2()).load(""+items.get(position).getUserImg()).apply(options).into(itemHolder.headImage);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Field initializers run after super(itemView) returns, so each view is looked up once per
         * holder.
         */
        CircleImageView headImage = (CircleImageView) findView(R.id.img_head);
        ImageView selectImage = (ImageView) findView(R.id.img_select);
        RelativeLayout headLayout = (RelativeLayout) findView(R.id.rl_head);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }


    }
}
