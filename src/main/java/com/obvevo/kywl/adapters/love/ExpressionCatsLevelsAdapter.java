/*
 * Shows a list of expression category levels in a RecyclerView. Each row has a rounded,
 * centre-cropped image and a name, both read by position from the list given to the constructor.
 * The RecyclerView callbacks go to the base class helpers. Creating a row inflates it and stores
 * the parent context. Binding loads the image with Glide and then hands the holder to the base
 * class. Recycling cancels the row's pending Glide load.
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
import com.obvevo.kywl.bean.love.ExpressionCatsLevel2Bean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ExpressionCatsLevelsAdapter extends AbsRecyclerViewAdapter {
    /**
     * Held by reference, so entries the caller adds or removes show up after a notify call. A null
     * list gives zero rows.
     */
    private final List<ExpressionCatsLevel2Bean.DataBeanX.DataBean> levels;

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
        recycleItemViewHolder((ClickableViewHolder) holder);
    }

    public ExpressionCatsLevelsAdapter(RecyclerView recyclerView, List<ExpressionCatsLevel2Bean.DataBeanX.DataBean> levels) {
        super(recyclerView);
        this.levels = levels;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating because getContext() serves both this inflater
        // and the Glide calls in binding and recycling.
        setContext(parent.getContext());
        return new ItemViewHolder (LayoutInflater.from(getContext()).inflate(R.layout.item_expression_level, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The image loads at low priority and is centre-cropped, then given 2-pixel rounded
            // corners. The same default drawable shows while loading and on failure.
            RequestOptions requestOptions = new RequestOptions()
                    .priority(Priority.LOW)
                    .transforms(new CenterCrop(), new RoundedCorners(2))
                    .placeholder(R.drawable.icon_img_default)
                    .error(R.drawable.icon_img_default);
            Glide.with(getContext()).load(levels.get(position).getFaceClassImage()).apply(requestOptions).into(itemHolder.imgLevel);
            itemHolder.tvName.setText(levels.get(position).getFaceClassName());
        }
        // The base class step runs only after the image and name are set for this position.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(levels != null){
            return levels.size();
        }else{
            return 0;
        }
    }

    public void recycleItemViewHolder(ClickableViewHolder holder){
        super.onViewRecycled(holder);
        // The cast holds because createItemViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if(itemHolder.imgLevel != null){
            // Clearing cancels any load still running, so a reused row never receives the previous
            // level's picture late.
            Glide.with(getContext()).clear(itemHolder.imgLevel);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder{
        ImageView imgLevel;
        TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgLevel = (ImageView) findView(R.id.img_cats_level2);
            tvName = (TextView) findView(R.id.tv_name);
        }

    }

}
