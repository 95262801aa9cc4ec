/*
 * Lists discount coupons for selection. Each row shows the amount, the minimum spend, the name,
 * either an expiry date or a used mark, and a checkbox. bindItemClick fills the row from the
 * coupon at that index and ticks the checkbox only on the row whose position equals the shared
 * static selectedPosition. This class only reads that value, so after it changes the list has to
 * be rebound for the tick to move.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CouponListBean;

import java.util.List;

public class AskDiscountCouponAdapter extends AbsRecyclerViewAdapter {
    private final List<CouponListBean.DataBeanX.DataBean> coupons;
    /**
     * Static, so one value is shared by every instance of this adapter and outlives any single
     * list. The default of -1 matches no position, which leaves every checkbox unticked.
     */
    public static int selectedPosition = -1;


    public AskDiscountCouponAdapter(RecyclerView recyclerView, List<CouponListBean.DataBeanX.DataBean> coupons) {
        super(recyclerView);
        this.coupons = coupons;


    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new AskDiscountCouponAdapter.ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_select_disccout_coupon, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {
        if (holder instanceof AskDiscountCouponAdapter.ItemViewHolder) {
            final AskDiscountCouponAdapter.ItemViewHolder h = (AskDiscountCouponAdapter.ItemViewHolder) holder;
            h.moneyText.setText(""+coupons.get(position).getDiscountEffect());
            // With a usable scope of 100 this reads "满100可用".
            h.discountText.setText("满"+coupons.get(position).getUsableScope() +"可用");
            h.nameText.setText(coupons.get(position).getDiscountName());
            // Status 1 is an available coupon, shown in red with its checkbox and expiry date.
            // Status 2 is a used one, greyed out with no checkbox.
            if (coupons.get(position).getIsUse() == 1){//可用
                h.checkBox.setVisibility(View.VISIBLE);
                h.moneyText.setTextColor(Color.parseColor("#FF5959"));
                h.moneyViewText.setTextColor(Color.parseColor("#FF5959"));
                h.dateText .setText("有效期至："+coupons.get(position).getDiscountTime());
            }else if (coupons.get(position).getIsUse() == 2){//已使用
                h.dateText.setText("已使用");
                h.checkBox.setVisibility(View.GONE);
                h.moneyText.setTextColor(Color.parseColor("#999999"));
                h.moneyViewText.setTextColor(Color.parseColor("#999999"));
            }

            // Both branches set the state because holders are reused for other positions; without
            // the false branch a recycled row could keep an old tick.
            if (selectedPosition==position){
                h.checkBox.setChecked(true);
            }else {
                h.checkBox.setChecked(false);
            }
        }
        super.bindItemClick(holder, position);
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView moneyText = (TextView) findView(R.id.tv_money);
        TextView discountText = (TextView) findView(R.id.tv_money2);
        TextView dateText = (TextView) findView(R.id.tv_date);
        CheckBox checkBox = (CheckBox) findView(R.id.checkbox);
        TextView moneyViewText = (TextView) findView(R.id.tv_money_view);
        TextView nameText = (TextView) findView(R.id.tv_name);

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
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (coupons!=null)
            return coupons.size();
        else return 0;
    }
}
