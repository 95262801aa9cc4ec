/*
 * Lists history order messages in a RecyclerView, each row showing the message content, its
 * creation time and a payment status label. onCreateViewHolder stores the Context and inflates the
 * row. onBindViewHolder hands the row to bindItemClick, which fills it from the entry at that
 * position before the base class adds click handling.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HistoryOrderBean;

import java.util.List;

public class HistoryOrderdapter extends AbsRecyclerViewAdapter {

    private final List<HistoryOrderBean.DataBeanX.DataBean> orders;

    public HistoryOrderdapter(RecyclerView recyclerView, List<HistoryOrderBean.DataBeanX.DataBean> orders) {
        super(recyclerView);
        this.orders = orders;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // String concatenation turns a null content or time into the text "null".
            viewHolder.tvTitle.setText(""+orders.get(pos).getMsgContent());
            viewHolder.tvTime.setText(""+orders.get(pos).getCreateTime());
            // Message types 1 and 2 each choose their own status text and color; any other type
            // leaves the status view untouched.
            if (orders.get(pos).getMsgType() == 1){
                //未支付
                viewHolder.tvPayStatus.setText("未支付");
                // parseColor accepts both six-digit RGB and eight-digit ARGB hex strings, and the
                // two branches use one of each form.
                viewHolder.tvPayStatus.setTextColor(Color.parseColor("#999999"));
            }else if (orders.get(pos).getMsgType() == 2){
                viewHolder.tvPayStatus.setText("已支付");
                viewHolder.tvPayStatus.setTextColor(Color.parseColor("#FFFF5959"));
            }


        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_history_order, parent, false));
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
        // A null list gives zero rows.
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        TextView tvMoney = (TextView) findView(R.id.tv_money);
        TextView tvTime = (TextView) findView(R.id.tv_time);
        TextView tvPayStatus = (TextView) findView(R.id.tv_pay_statues);


        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
