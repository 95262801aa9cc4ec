/*
 * Binds a list of coupon records into RecyclerView rows, filling in the amount, the threshold, the
 * name and the validity text, and greying out rows whose coupon is expired or used.
 * onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and bindItemClick from
 * the base adapter, so both entry points share one path. Each row's use button is tagged with its
 * position and wired to this adapter's onClick. onClick reports the tap to the listener given to
 * setMyOnItemClickListener.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CouponListBean;

import java.util.List;

public class DiscountCouponAdapter extends AbsRecyclerViewAdapter implements View.OnClickListener {

    /**
     * Held by reference as passed in; a null list gives zero rows, and each bind reads the entry
     * at its position.
     */
    private final List<CouponListBean.DataBeanX.DataBean> coupons;
    /**
     * Null until setMyOnItemClickListener is called; while it is null, onClick drops button taps.
     */
    private OnItemClickListener clickListener;

    public DiscountCouponAdapter(RecyclerView recyclerView, List<CouponListBean.DataBeanX.DataBean> coupons) {
        super(recyclerView);
            this.coupons = coupons;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return the
        // context of the list the rows are inflated into.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_disccout_coupon, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The empty-string prefix turns the value into text, so setText takes its CharSequence
            // overload instead of reading a numeric value as a resource id.
            itemHolder.moneyText.setText(""+coupons.get(position).getDiscountEffect());
            // A usable scope of 100 shows 满100可用.
            itemHolder.scopeText.setText("满"+coupons.get(position).getUsableScope()+"可用");
            itemHolder.nameText.setText(coupons.get(position).getDiscountName());
            // The checks run in this order, so a coupon with isExpiration 2 and isUse 2 matches
            // the expired branch first and shows 已过期, not 已使用.
            if(coupons.get(position).getIsExpiration()==1&&coupons.get(position).getIsUse()==1){//未过期  未使用
                itemHolder.dateText.setText("有效期至："+coupons.get(position).getDiscountTime());
                itemHolder.moneyText.setTextColor(Color.parseColor("#FF5959"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#FF5959"));
                itemHolder.useButton.setBackgroundResource(R.drawable.shape_radiu12_red_bg);
            }else if(coupons.get(position).getIsExpiration()==2){//已过期
                itemHolder.dateText.setText("已过期");
                itemHolder.moneyText.setTextColor(Color.parseColor("#999999"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#999999"));
                itemHolder.useButton.setBackgroundResource(R.drawable.shape_radius12_gray_bg);
            }else if(coupons.get(position).getIsUse()==2){//已使用
                itemHolder.dateText.setText("已使用");
                itemHolder.moneyText.setTextColor(Color.parseColor("#999999"));
                itemHolder.moneyViewText.setTextColor(Color.parseColor("#999999"));
                itemHolder.useButton.setBackgroundResource(R.drawable.shape_radius12_gray_bg);
            }
            // State 3 changes both the button label and the unit after the amount, state 6 changes
            // only the unit, and every other state sets the button label to 立即使用.
            if (coupons.get(position).getDiscountState()==3){//会员天数券
                itemHolder.useButton.setText("激活会员");
                itemHolder.moneyViewText.setText("天");
            }else if (coupons.get(position).getDiscountState()==6){//按张计数的券
                itemHolder.moneyViewText.setText("张");
            }else {
                itemHolder.useButton.setText("立即使用");
            }
            // onClick reads this position tag back to tell which coupon's button was tapped.
            itemHolder.useButton.setTag(position);
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Field initializers run after super(itemView) returns, so each findView lookup happens once
     * per holder, when the holder is built.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView moneyText = (TextView) findView(R.id.tv_money);
        TextView moneyViewText = (TextView) findView(R.id.tv_money_view);
        TextView scopeText = (TextView) findView(R.id.tv_money2);
        TextView nameText = (TextView) findView(R.id.tv_name);
        TextView dateText = (TextView) findView(R.id.tv_date);
        Button useButton = (Button) findView(R.id.btn_use);

        public ItemViewHolder(View itemView) {
            super(itemView);
            // All use buttons share the adapter as their single click listener, and rows are told
            // apart only by the tag set in bindItemClick.
            useButton.setOnClickListener(DiscountCouponAdapter.this);
        }
    }

    public void setMyOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only use buttons register this listener, and each one gets its Integer position tag in
        // bindItemClick, which is unboxed here.
        int position = (int) view.getTag();
        if (clickListener != null) {
            switch (view.getId()) {
                // A tap on btn_use reports PRACTISE, and any other view id falls through to ITEM.
                case R.id.btn_use:
                    clickListener.onItemClick(view, ClickAction.PRACTISE, position);
                break;
                default:
                    clickListener.onItemClick(view, ClickAction.ITEM, position);
                    break;
            }
        }
    }

    /**
     * Tells the listener which part of a row was tapped.
     */
    public static enum ClickAction{
        ITEM, PRACTISE
    }

    /**
     * Receives the tapped view, the action and the row position read from the view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ClickAction action, int pos);
    }
}
