/*
 * Lists AI tutor entries in a RecyclerView, one row per list element, each with a cover image, a
 * title and a class name. onCreateViewHolder inflates the row layout and stores the Context.
 * onBindViewHolder passes the row to bindItemClick, which fills it and then lets the base class
 * attach its click handling. The row count is the list size, or zero when the list is null.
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
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class HAiAdapter extends AbsRecyclerViewAdapter {
    private final List<HomeBean.DataBeanX.DataBean.AiBean.AitutorListBean> aiTutors;
    private boolean enabled = false;

    public HAiAdapter(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.AiBean.AitutorListBean> aiTutors) {
        super(recyclerView);
        this.aiTutors = aiTutors;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Cover images load at low priority and show the default icon both while loading and
            // if loading fails. They are then center-cropped and given 15-pixel rounded corners.
            RequestOptions options1 = new RequestOptions()
                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default)
                    .transforms(new CenterCrop(),new RoundedCorners(15));
            Glide.with(getContext()).load(aiTutors.get(pos).getTitleImage())
                    .apply(options1).into(viewHolder.img);
            // Prefixing an empty string turns a null title or class name into the text "null"
            // instead of passing null to setText.
            viewHolder.tvTitle.setText(""+aiTutors.get(pos).getTitle());
            viewHolder.tvType.setText(""+aiTutors.get(pos).getAiClassName());
        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_ai3, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }


    @Override
    public int getItemCount() {
        if (aiTutors != null) {
            return aiTutors.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * These lookups run as field initializers, after the ClickableViewHolder constructor has
         * finished.
         */
        ImageView img = (ImageView) findView(R.id.img);
        TextView tvType = (TextView) findView(R.id.tv_type);
        TextView tvTitle = (TextView) findView(R.id.tv_title);


        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
