/*
 * Lists coupons with amount, minimum spend, name and a status line, and marks one as checked. Each
 * bind picks the row's look from the coupon's isExpiration and isUse values. It then checks the
 * box only for the row whose position equals the static selectedPosition.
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

public class SelectDiscountCouponAdapter extends AbsRecyclerViewAdapter {

    private final List<CouponListBean.DataBeanX.DataBean> coupons;

    /**
     * Static, so it is shared by every instance and kept while the class is loaded. -1 matches no
     * position, so no row is checked. It is public and never assigned in this class, so changes
     * come from other code, followed by a refresh.
     */
    public static int selectedPosition=-1;


    public SelectDiscountCouponAdapter(RecyclerView view, List<CouponListBean.DataBeanX.DataBean> coupons) {
        super(view);
        this.coupons = coupons;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext2()).inflate(R.layout.item_select_disccout_coupon, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Concatenating with "" shows a null discount as the text null.
            itemHolder.moneyText.setText(""+coupons.get(position).getDiscountEffect());
            // For a scope of 100 this shows 满100可用, meaning usable once the spend reaches 100.
            itemHolder.scopeText.setText("满"+coupons.get(position).getUsableScope()+"可用");
            itemHolder.nameText.setText(coupons.get(position).getDiscountName());
            // Branches are checked in order. isExpiration 1 with isUse 1 is usable, red and shows
            // its end date. Otherwise isExpiration 2 means expired, and then isUse 2 means used. A
            // coupon with isExpiration 2 and isUse 2 therefore shows as expired. Other
            // combinations, such as isExpiration 1 with isUse 3, set no visibility, colour or
            // date, so the holder keeps what it showed before.
            if (coupons.get(position).getIsExpiration()==1&&coupons.get(position).getIsUse()==1){
                itemHolder.checkBox.setVisibility(View.VISIBLE);
                itemHolder.moneyText.setTextColor(Color.parseColor("#FF5959"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#FF5959"));
                itemHolder.dateText.setText("有效期至："+coupons.get(position).getDiscountTime());
            }else if (coupons.get(position).getIsExpiration()==2){
                itemHolder.checkBox.setVisibility(View.GONE);
                itemHolder.dateText.setText("已过期");
                itemHolder.moneyText.setTextColor(Color.parseColor("#999999"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#999999"));
            }else if (coupons.get(position).getIsUse()==2){
                itemHolder.dateText.setText("已使用");
                itemHolder.checkBox.setVisibility(View.GONE);
                itemHolder.moneyText.setTextColor(Color.parseColor("#999999"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#999999"));
            }
            // Runs for every row, so even a hidden checkbox has its checked state reset.
            if (selectedPosition==position){
                itemHolder.checkBox.setChecked(true);
            }else {
                itemHolder.checkBox.setChecked(false);
            }
        }
        // The base class's binding runs after the row has been filled in.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }


    /**
     * Field initializers run after super(itemView) returns, so each view is looked up once per
     * holder.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView moneyText= (TextView) findView(R.id.tv_money);
        TextView scopeText= (TextView) findView(R.id.tv_money2);
        TextView dateText= (TextView) findView(R.id.tv_date);
        CheckBox checkBox=(CheckBox) findView(R.id.checkbox);
        TextView moneyViewText= (TextView) findView(R.id.tv_money_view);
        TextView nameText= (TextView) findView(R.id.tv_name);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }


    }
}
