/*
 * Lists VIP price options from one price bean as item_pay rows and forwards buy-button taps to a
 * listener. bindItemClick fills each row from priceData.getPrice() at that position and tags the
 * buy button with the position. Each holder registers the adapter as the button's click listener,
 * and onClick reads the tag back and passes it, with a ClickType, to the listener set through
 * setMyOnItemClickListener.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.VipPriceBean;

/**
 * VIP价格列表的adapter
 */
public class VipItemAdapter extends AbsRecyclerViewAdapter implements View.OnClickListener {

    /**
     * Null gives zero rows. When it is set, getPrice() must be non-null, because getItemCount
     * calls size() on it.
     */
    private VipPriceBean.DataBeanX.DataBean priceData = null;

    public VipItemAdapter(RecyclerView rv, VipPriceBean.DataBeanX.DataBean dataBean) {
        super(rv);
        this.priceData = dataBean;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        final View v = LayoutInflater.from(this.getContext()).inflate(R.layout.item_pay, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder1, int position) {

        if (clickableViewHolder1 instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder1;
            holder.titleText.setText(priceData.getPrice().get(position).getMemberName());
            holder.vipText.setText(priceData.getPrice().get(position).getMemberPrice() + "蜜钻");
            // The strike-through "original" price is twice memberPrice parsed as an integer, e.g.
            // "30" shows "原价：60". A price that is not an integer string throws
            // NumberFormatException during the bind.
            holder.recommendText.setText("原价：" + Integer.parseInt(priceData.getPrice().get(position).getMemberPrice()) * 2);
            holder.recommendText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            holder.recommendText.getPaint().setAntiAlias(true);

            // The row at index 2 shows the tips layout in place of the background view; every
            // other row does the reverse.
            if (position == 2) {
                holder.tipsLayout.setVisibility(View.VISIBLE);
                holder.bgView.setVisibility(View.GONE);
            } else {
                holder.tipsLayout.setVisibility(View.GONE);
                holder.bgView.setVisibility(View.VISIBLE);
            }

            // recommendType 2 shows the recommend icon; any other value hides it.
            if (priceData.getPrice().get(position).getRecommendType() == 2) {
                holder.recommendIcon.setVisibility(View.VISIBLE);
            } else {
                holder.recommendIcon.setVisibility(View.GONE);
            }

            // onClick reads this tag to learn which row's button was tapped.
            holder.buyButton.setTag(position);
        }
        super.bindItemClick(clickableViewHolder1, position);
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
    public int getItemCount() {
        // Row count is the size of the price list, or 0 when no bean was given.
        return priceData != null ? priceData.getPrice().size() : 0;
    }

    /**
     * Stays null until setMyOnItemClickListener is called; taps before then are ignored.
     */
    private ItemClickListener itemClickListener9;

    public void setMyOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener9 = itemClickListener;
    }

    /**
     * The tag is cast to int, so it must hold the Integer set in bindItemClick. The buy button
     * (btn_vip3) reports PRACTISE, and any other view reports ITEM. In this class only the buy
     * button registers this listener.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (null != itemClickListener9) {
            if (v.getId() != R.id.btn_vip3) {
                itemClickListener9.onItemClick(v, ClickType.ITEM, position);
            } else {
                itemClickListener9.onItemClick(v, ClickType.PRACTISE, position);
            }
        }
    }


    /**
     * Receives the tapped view, whether it was the button or the row, and the row position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, ClickType clickType, int position);

    }

    public enum ClickType {
        ITEM,//item点击事件
        PRACTISE//按钮点击事件
    }


    public class ItemViewHolder extends ClickableViewHolder {

        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView vipText = (TextView) findView(R.id.tv_vip);
        public Button buyButton = (Button) findView(R.id.btn_vip3);
        ImageView recommendIcon = (ImageView) findView(R.id.img_recommend);
        TextView recommendText = (TextView) findView(R.id.tv_recommend);
        LinearLayout tipsLayout = (LinearLayout) findView(R.id.ll_tips);
        View bgView = findView(R.id.view_bg);

        public ItemViewHolder(View view) {
            super(view);

            // Registered once per holder, not on each bind, so the button's tag, refreshed in
            // bindItemClick, carries the current position.
            buyButton.setOnClickListener(VipItemAdapter.this);
        }

    }
}
