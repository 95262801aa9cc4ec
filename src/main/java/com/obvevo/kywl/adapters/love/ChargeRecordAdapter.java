/*
 * Lists recharge records, each with a title, an amount and a creation time. The unit after the
 * amount depends on the type passed to the constructor: type 2 appends "蜜钻" and type 1 appends
 * "元". onBindViewHolder passes each row to bindItemClick, which reads the record at that index.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.RechargeBean;

import java.util.List;

public class ChargeRecordAdapter extends AbsRecyclerViewAdapter {
    private final List<RechargeBean.DataBeanX.DataBean> records;
    private final int type;


    public ChargeRecordAdapter(RecyclerView recyclerView, List<RechargeBean.DataBeanX.DataBean> records, int i) {
        super(recyclerView);

        this.records = records;
        // The type is fixed for the adapter's lifetime, so one adapter shows every record in one
        // unit; records in the other unit need a new adapter.
        this.type = i;

    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored for the base class before any row is bound.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recharge_record, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            // With money 50, type 2 shows "50蜜钻" and type 1 shows "50元"; any other type leaves the
            // amount text unchanged.
            if (type == 2){//蜜钻
                h.moneyText.setText(records.get(position).getMoney()+"蜜钻");
            }else if (type == 1){
                h.moneyText.setText(records.get(position).getMoney()+"元");
            }
            h.titleText.setText(""+records.get(position).getMsgContent());//title
            h.timeText.setText(""+records.get(position).getCreateTime());//time
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (records!=null)
            return records.size();
        else return 0;
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView moneyText = (TextView) findView(R.id.tv_money);
        TextView timeText = (TextView) findView(R.id.tv_time);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
