/*
 * Shows cover categories as rows that display each category's class image in the rlPiaoquan area
 * while hiding the llZhanshi area. Binding sets both visibilities and loads the image with Glide
 * at low priority, with a default drawable shown while loading and on error. When a row is
 * recycled, releaseItemImage clears the Glide request for its image view, so a pending load does
 * not land in a reused view. The items list is fixed at construction.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CoverPicBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.LogUtil;
import com.bumptech.glide.request.RequestOptions;

public class CoverAdapter2 extends AbsRecyclerViewAdapter {

    /**
     * The constructor reads its size for logging, so the list must be non-null when the adapter is
     * built.
     */
    private final List<CoverPicBean.DataBeanX.DataBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Routed through releaseItemImage, which also calls the base class's onViewRecycled.
        releaseItemImage((ClickableViewHolder) holder);
    }

    public CoverAdapter2(RecyclerView recyclerView, List<CoverPicBean.DataBeanX.DataBean> items,int flag) {
        super(recyclerView);
        this.items = items;
        Log.d("ZhanshimianCatsLevelsAdapter", "CoverAdapter2: "+ "----"+this.items.size());
    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.item_expression_level2, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Both visibilities are set on every bind, so a recycled row always ends in the same
            // state whatever the layout declares.
            viewHolder.rlPiaoquan.setVisibility(View.VISIBLE);
            viewHolder.llZhanshi.setVisibility(View.GONE);

            // Low priority lets Glide serve other requests first. The same default drawable covers
            // both loading and failure.
            RequestOptions requestOptions = new RequestOptions()
                    .priority(Priority.LOW)
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);
            // Any exception thrown while starting the load, such as from the list lookup, is
            // logged and binding continues to the base class call.
            try {
                Glide.with(getContext2()).load(items.get(position).getImgClassImage()).apply(requestOptions).into(viewHolder.imgPiaoquan);
            } catch (Exception e) {
                LogUtil.logException(e);
            }


        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }
    /**
     * Calls super.onViewRecycled itself because onViewRecycled above delegates here instead of to
     * the base class. The cast holds because buildItemViewHolder only ever creates ItemViewHolder.
     */
    public void releaseItemImage(ClickableViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = ((ItemViewHolder) holder).imgPiaoquan;
        if (imageView != null) {
            Glide.with(getContext2()).clear(imageView);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_cats_level2)
        ImageView imgCatsLevel2;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_piaoquan)
        RelativeLayout rlPiaoquan;
        @BindView(R.id.img_piaoquan)
        ImageView imgPiaoquan;
        @BindView(R.id.tv_piaoquan)
        TextView tvPiaoquan;
        @BindView(R.id.ll_zhanshi)
        LinearLayout llZhanshi;
        public ItemViewHolder(View view) {
            super(view);

            imgCatsLevel2 = (ImageView) findView(R.id.img_cats_level2);
            tvName= (TextView) findView(R.id.tv_name);

            rlPiaoquan = (RelativeLayout) findView(R.id.rl_piaoquan);
            imgPiaoquan = (ImageView) findView(R.id.img_piaoquan);
            tvPiaoquan = (TextView) findView(R.id.tv_piaoquan);
            llZhanshi = (LinearLayout) findView(R.id.ll_zhanshi);
        }

    }
}
