/*
 * Lists the second-level class names held by one TheBestHotBean data object, one item_hot_dream
 * row per entry of getSencondClassList. Create and bind calls are forwarded to
 * createItemViewHolder and bindItemClick; binding sets the row's name text and then passes the
 * holder to the base class. The row count and the text both come from that same list, indexed by
 * position.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.TheBestHotBean;

public class TheBestHotDreamAdapter extends AbsRecyclerViewAdapter {
    private final TheBestHotBean.DataBeanX.DataBean data;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public TheBestHotDreamAdapter(RecyclerView mRecyclerView, TheBestHotBean.DataBeanX.DataBean data) {
        super(mRecyclerView);
        this.data = data;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Set first, since the inflater on the next line is built from getContext().
        setContext(parent.getContext());
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_dream, parent, false));
        return itemViewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Concatenating with "" turns the name into text; a null name shows as the word null.
            holder.categoryText.setText(data.getSencondClassList().get(position).getOSecondClassName() + "");
        }
        super.bindItemClick(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // With no data object the adapter reports zero rows.
        if (data != null) {
            return data.getSencondClassList().size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView categoryText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) findView(R.id.tv_cat);
        }
    }
}
