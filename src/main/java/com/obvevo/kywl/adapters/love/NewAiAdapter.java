/*
 * Binds a list of AI categories to RecyclerView rows that show a name, a description and a round
 * image loaded by Glide. Creation goes through createItemViewHolder, which stores the parent
 * context used by every later Glide call, so holders must be created before bind or recycle runs;
 * RecyclerView keeps that order. Binding goes through bindItemClick, which fills the row and then
 * defers to the base class. Recycling goes through recycleItem, which runs the base recycling and
 * then clears the Glide request on the image.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.NewAiCatsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 新AI人生
 */

public class NewAiAdapter extends AbsRecyclerViewAdapter {
    private final List<NewAiCatsBean.DataBeanX.DataBean> items;
    public NewAiAdapter(RecyclerView recyclerView,
                        List<NewAiCatsBean.DataBeanX.DataBean> items) {
        super(recyclerView);
        this.items = items;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_new_ai_list, parent, false));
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

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The "" + prefix turns a null name into the text "null" instead of passing null to
            // setText.
            itemHolder.title.setText("" + items.get(position).getAiClassName());
            // Only non-null, non-empty content is shown in desc; otherwise desc is cleared.
            if (items.get(position).getAiClassContent() != null && !"".equals(items.get(position).getAiClassContent())) {
                itemHolder.desc.setText("" + items.get(position).getAiClassContent());
            } else {
                // Clearing is needed because holders are reused; without it, a row with no content
                // would keep the previous row's description.
                itemHolder.desc.setText("");
            }
            // Loads the image URL into the round logo using the context saved at creation.
            Glide.with(getContext()).load(items.get(position).getAiClassImage()).into(itemHolder.logo);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list was given.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void recycleItem(ClickableViewHolder holder) {
        // Base recycling runs first, then logo is passed to Glide only if it is non-null.
        super.onViewRecycled(holder);
        // The cast holds because createItemViewHolder only ever creates ItemViewHolder.
        CircleImageView logo = ((ItemViewHolder) holder).logo;
        if (logo != null) {
            // Clearing the request cancels any pending load and releases the image before the
            // holder is bound to another row.
            Glide.with(getContext()).clear(logo);
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView title;
        TextView desc;
        CircleImageView logo;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) findView(R.id.tv_title);
            desc = (TextView) findView(R.id.tv_dec);
            logo = (CircleImageView) findView(R.id.img_logo);
        }
    }
}
