/*
 * Lists purchasable price tiers, one card per tier with name, price in yuan, an optional bonus
 * line and a badge image. The card whose index equals selectedPosition is highlighted. Rows are
 * created through onCreateViewHolder into createItemViewHolder with item_my_account and filled
 * through onBindViewHolder into bindItemClick. Highlighting depends only on the static
 * selectedPosition, so a new value shows once the affected rows are rebound.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiZuanListBean;

import java.util.List;

/**
 * 账户/密钻
 */
public class MyAccountAdapter extends AbsRecyclerViewAdapter {

    /**
     * Price tiers indexed by adapter position.
     */
    private final List<MiZuanListBean.DataBeanX.DataBean.PriceBean> priceList;

    public MyAccountAdapter(RecyclerView recyclerView, List<MiZuanListBean.DataBeanX.DataBean.PriceBean> priceList) {
        super(recyclerView);

        this.priceList = priceList;
    }

    /**
     * Stores the parent's context through setContext, then inflates the card with attachToRoot
     * false so RecyclerView attaches it.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_account, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.nameText.setText(priceList.get(position).getMemberName() + "");
            // The yuan suffix is appended to the raw price, e.g. 30 becomes "30元".
            itemViewHolder.priceText.setText(priceList.get(position).getMemberPrice() + "元");
            // A presenter value of exactly "0" hides the bonus line; any other value is wrapped in
            // the give and diamond words, e.g. "10" gives "赠10蜜钻".
            if (priceList.get(position).getPresenter().equals("0")) {
                itemViewHolder.presenterText.setVisibility(View.GONE);
            } else {
                itemViewHolder.presenterText.setText("赠" + priceList.get(position).getPresenter() + "蜜钻");
            }
            //点击之后
            if (selectedPosition == position) {
                // The selected card gets red name text and a red border; every other card is reset
                // to dark text and a grey border, so recycled rows lose an old highlight.
                itemViewHolder.nameText.setTextColor(Color.parseColor("#FF5959"));
                itemViewHolder.itemView.setBackgroundResource(R.drawable.shape_radiu5_ff5959_border);
            } else {
                itemViewHolder.nameText.setTextColor(Color.parseColor("#333333"));
                itemViewHolder.itemView.setBackgroundResource(R.drawable.shape_radiu5_gray_border);
            }
            // isFirst 2 shows the badge image and 1 hides it; other values leave its visibility
            // untouched.
            if ((priceList.get(position).getIsFirst()) == 2) {
                itemViewHolder.cartImage.setVisibility(View.VISIBLE);
            } else if ((priceList.get(position).getIsFirst()) == 1) {
                itemViewHolder.cartImage.setVisibility(View.GONE);
            }

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return priceList != null ? priceList.size() : 6;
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
     * Holds the four views of one price card, found once when the card is inflated.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        TextView nameText;
        TextView priceText;
        TextView presenterText;
        ImageView cartImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameText = findView(R.id.tv_mizuan);
            priceText = findView(R.id.tv_price);
            presenterText = findView(R.id.tv_presenter_mizan);
            cartImage = findView(R.id.img_sc);
        }
    }

    /**
     * 选择了第几个
     */
    public static int selectedPosition = -1;
}
