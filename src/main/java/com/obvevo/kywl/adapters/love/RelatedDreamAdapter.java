/*
 * Lists category names as single-text rows from a list supplied at construction.
 * onCreateViewHolder stores the parent's context and inflates the row. onBindViewHolder forwards
 * to bindItemClick, which sets the name and then passes the holder to the base class.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ActualCatsBean;

import java.util.List;

public class RelatedDreamAdapter extends AbsRecyclerViewAdapter {
    private List<ActualCatsBean.DataBeanX.DataBean> dataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemClick((ClickableViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        // Inflating with the parent and false takes layout params from the RecyclerView without
        // adding the row; RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_related_dream, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.catText.setText(dataList.get(position).getHandpickClassName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows, so bindItemClick is never asked for a
        // position.
        if (dataList !=null){
            return dataList.size();
        }
        return 0;
    }

    public RelatedDreamAdapter(RecyclerView recyclerView, List<ActualCatsBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Initialized after super(view) returns, so the lookup happens only after the base
         * constructor has received the row view.
         */
        TextView catText = findView(R.id.tv_cat);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
