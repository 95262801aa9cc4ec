/*
 * Shows the names from a list of second-level class entries as text rows in a RecyclerView,
 * sharing the item_hot_dream row layout with HistoryDreamAdapter. Creating a holder stores the
 * Context and inflates the row. Binding sets the name at that position and then defers to the base
 * class's click binding.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.Oneiromancy2LevelBean;

import java.util.List;

public class HotDreamAdapter extends AbsRecyclerViewAdapter {
    /**
     * The list is kept by reference and is read by position on every bind and every count query.
     */
    private final List<Oneiromancy2LevelBean.DataBeanX.DataBean.SencondClassListBean> classes;

    public HotDreamAdapter(RecyclerView recyclerView, List<Oneiromancy2LevelBean.DataBeanX.DataBean.SencondClassListBean> classes) {
        super(recyclerView);
        this.classes = classes;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Concatenating with an empty string shows a null name as the text "null".
            viewHolder.tvCat.setText(""+classes.get(pos).getOSecondClassName());
        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_hot_dream, parent, false));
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
        // A null list gives zero rows; otherwise there is one row per class entry.
        if (classes != null) {
            return classes.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView tvCat = (TextView) findView(R.id.tv_cat);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
