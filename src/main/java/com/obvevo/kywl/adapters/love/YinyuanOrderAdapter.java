/*
 * Lists orders in the item_yinyuan_order layout as rows of four text fields: user name, solar and
 * lunar birth dates, and creation time. Holders are created by inflating that layout after storing
 * the parent context. Binding copies the fields of the entry at the row's position into the views,
 * then calls the base adapter's bindItemClick. The row count equals the list size, or zero when
 * the list is null.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.YinyuanOrderBean;

import java.util.List;

public class YinyuanOrderAdapter extends AbsRecyclerViewAdapter {

    /**
     * Read at bind time, so later changes to this list appear only after the RecyclerView is told
     * to refresh.
     */
    private final List<YinyuanOrderBean.DataBeanX.DataBean> orders;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }


    public YinyuanOrderAdapter(RecyclerView recyclerView, List<YinyuanOrderBean.DataBeanX.DataBean> orders) {
        super(recyclerView);
        this.orders = orders;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_yinyuan_order, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Strings go to setText unchanged, so a null value shows as empty text, unlike
            // concatenation with "", which would show "null".
            viewHolder.name.setText(orders.get(position).getUserName());
            viewHolder.solarDate.setText(orders.get(position).getSolarBirthdate());
            viewHolder.lunarDate.setText(orders.get(position).getLunarBirthdate());
            viewHolder.createTime.setText(orders.get(position).getCreateTime());
        }

        // Also reached for holders that are not ItemViewHolder, which skip the filling above.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (orders != null) {
            return orders.size();
        } else {
            return 0;
        }
    }


    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View v) {
            super(v);
        }
        /**
         * Each view is looked up once when the holder is built and is then reused across binds.
         */
        TextView name = (TextView) findView(R.id.tv_name);
        TextView solarDate = (TextView) findView(R.id.tv_gongli);
        TextView lunarDate = (TextView) findView(R.id.tv_nongli);
        TextView createTime = (TextView) findView(R.id.tv_time);
    }
}
