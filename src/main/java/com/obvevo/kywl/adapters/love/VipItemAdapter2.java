/*
 * Lists VIP price options as item_pay2 rows and highlights the row whose index equals the shared
 * selectedIndex. bindItemClick fills each row's name, price, struck-through original price,
 * optional subtitle, colours and label from priceList at that position. Taps go through onClick,
 * which reads an int position from the view's tag and reports it to the listener set with
 * setMyOnItemClickListener, as PRACTISE for btn_vip3 and ITEM otherwise.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.VipPriceBean;
import com.obvevo.kywl.widget.autoTextView.FitTextView;

import java.util.List;

/**
 * VIP价格列表的adapter
 */
public class VipItemAdapter2 extends AbsRecyclerViewAdapter implements View.OnClickListener {

    private List<VipPriceBean.DataBeanX.DataBean.PriceBean> priceList = null;
    /**
     * Public and static, so every instance shares it and other classes can change it. A new value
     * only shows on rows after they are bound again.
     */
    public static int selectedIndex = 0;

    public VipItemAdapter2(RecyclerView rv, List<VipPriceBean.DataBeanX.DataBean.PriceBean> dataBean) {
        super(rv);
        this.priceList = dataBean;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        final View v = LayoutInflater.from(this.getContext()).inflate(R.layout.item_pay2, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder1, int position) {

        if (clickableViewHolder1 instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder1;
            holder.tvVipType.setText(priceList.get(position).getMemberName());
            // The price string is shown as it is, with no parsing.
            holder.tvPrice.setText(priceList.get(position).getMemberPrice());
            holder.tvYuanjia.setText("原价：" + priceList.get(position).getOriginalPrice());
            holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            holder.tvYuanjia.getPaint().setAntiAlias(true);
            // Set before the null check below, so a null subtitle becomes the text "null" but the
            // view is then hidden.
            holder.tvMoneyDes.setText("" + priceList.get(position).getSubTitle());

            // The selected row gets the yellow border and the #FF5A59 price colour; every other
            // row gets the plain background and #854E13.
            if (selectedIndex == position) {
                holder.llView.setBackgroundResource(R.drawable.shape_radiu5_yellow_border);
                holder.tvPrice.setTextColor(Color.parseColor("#FF5A59"));
                holder.tvMizuan.setTextColor(Color.parseColor("#FF5A59"));
            } else {
                holder.llView.setBackgroundResource(R.drawable.shape_radiu5_f1_bg);
                holder.tvPrice.setTextColor(Color.parseColor("#854E13"));
                holder.tvMizuan.setTextColor(Color.parseColor("#854E13"));
            }

            // Ids 7 and 8 make the label visible. Other ids do not touch it, so it keeps whatever
            // visibility the layout or an earlier bind gave it.
            switch (priceList.get(position).getId()) {
                case 7:
                    holder.imgLabel.setVisibility(View.VISIBLE);
                    break;

                case 8:
                    holder.imgLabel.setVisibility(View.VISIBLE);
                    break;

            }

            if (priceList.get(position).getSubTitle() != null) {
                holder.tvMoneyDes.setVisibility(View.VISIBLE);
            } else {
                holder.tvMoneyDes.setVisibility(View.GONE);
            }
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
        // A null list gives zero rows.
        return priceList != null ? priceList.size() : 0;
    }

    private ItemClickListener itemClickListener;

    public void setMyOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the view's tag to hold an Integer position; with no listener set, the
        // tap is dropped after the tag is read.
        int position = (int) v.getTag();
        if (null != itemClickListener) {
            if (v.getId() != R.id.btn_vip3) {
                itemClickListener.onItemClick(v, ClickType.ITEM, position);
            } else {
                itemClickListener.onItemClick(v, ClickType.PRACTISE, position);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, ClickType clickType, int position);

    }

    public enum ClickType {
        ITEM,//item点击事件
        PRACTISE//按钮点击事件
    }


    public class ItemViewHolder extends ClickableViewHolder {

        @BindView(R.id.tv_vip_type)
        FitTextView tvVipType = (FitTextView) findView(R.id.tv_vip_type);
        @BindView(R.id.tv_price)
        TextView tvPrice = (TextView) findView(R.id.tv_price);
        @BindView(R.id.tv_mizuan)
        TextView tvMizuan = (TextView) findView(R.id.tv_mizuan);
        @BindView(R.id.tv_yuanjia)
        TextView tvYuanjia = (TextView) findView(R.id.tv_yuanjia);
        @BindView(R.id.tv_money_des)
        TextView tvMoneyDes = (TextView) findView(R.id.tv_money_des);
        @BindView(R.id.img_label)
        ImageView imgLabel = (ImageView) findView(R.id.img_label);
        @BindView(R.id.ll_view)
        LinearLayout llView = (LinearLayout) findView(R.id.ll_view);

        public ItemViewHolder(View view) {
            super(view);
        }

    }
}
