/*
 * Shows one row per entry in the price list of a single VipPriceBean data bean and turns taps on
 * each row's button into callbacks carrying a click area and a position. onCreateViewHolder
 * inflates item_kecheng_recommend into an ItemViewHolder, whose constructor makes the adapter
 * itself the button's click listener. Binding fills the row and stores the row position in the
 * button's tag. onClick reads that tag back and forwards it to the listener set through
 * setMyOnItemClickListener, so a row must be bound before its click can be reported.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.VipPriceBean;

public class KeChengRecommendAdapter extends AbsRecyclerViewAdapter implements View.OnClickListener {
    /**
     * Backs every row through its price list. A null value gives zero rows; a non-null value needs
     * a non-null price list for counting and binding to work.
     */
    private VipPriceBean.DataBeanX.DataBean dataBean;

    public KeChengRecommendAdapter(RecyclerView recyclerView, VipPriceBean.DataBeanX.DataBean dataBean) {
        super(recyclerView);
        this.dataBean = dataBean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Sets the adapter context from the parent first, because getContext() supplies the
        // inflater on the next line.
        setContext(viewGroup.getContext());
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_kecheng_recommend, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            // Recommend type 2 shows the badge image and the subtitle; any other value hides both
            // with GONE, so a recycled row never keeps an earlier entry's badge.
            if (dataBean.getPrice().get(position).getRecommendType() == 2) {
                ((ItemViewHolder) holder).recommendImage.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).recommendText.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).recommendText.setText("" + dataBean.getPrice().get(position).getSubTitle());

            } else {
                ((ItemViewHolder) holder).recommendImage.setVisibility(View.GONE);
                ((ItemViewHolder) holder).recommendText.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).titleView.setText(dataBean.getPrice().get(position).getMemberName());
            ((ItemViewHolder) holder).vipView.setText(dataBean.getPrice().get(position).getMemberPrice() + "蜜钻");
            ((ItemViewHolder) holder).practiseButton.setTag(position);

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (dataBean != null) {
            return dataBean.getPrice().size();
        }
        return 0;
    }

    public enum ClickArea {
        ITEM, PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ClickArea clickArea, int position);
    }

    /**
     * Null until setMyOnItemClickListener is called; while it is null, onClick drops every tap.
     */
    private KeChengRecommendAdapter.OnItemClickListener itemClickListener5;

    public void setMyOnItemClickListener(KeChengRecommendAdapter.OnItemClickListener listener) {
        this.itemClickListener5 = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer stored during binding, so the position is that of the row this
        // button was last bound to; a clicked view without an int tag fails this cast.
        final int position = (int) view.getTag();
        if (itemClickListener5 != null) {
            switch (view.getId()) {
                // The btn_vip3 button reports PRACTISE; a click from any other view id is reported
                // as ITEM.
                case R.id.btn_vip3:
                    itemClickListener5.onItemClick(view, ClickArea.PRACTISE, position);
                    break;
                default:
                    itemClickListener5.onItemClick(view, ClickArea.ITEM, position);
                    break;
            }
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {
        public Button practiseButton;
        TextView titleView;
        TextView vipView;
        ImageView recommendImage;
        TextView recommendText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findView(R.id.tv_title);
            vipView = (TextView) findView(R.id.tv_vip);
            practiseButton = (Button) findView(R.id.btn_vip3);
            // Routes every row's button to the adapter's single onClick, which tells rows apart by
            // the tag, not by the holder.
            practiseButton.setOnClickListener(KeChengRecommendAdapter.this);
            recommendImage = (ImageView) findView(R.id.img_recommend);
            recommendText = (TextView) findView(R.id.tv_recommend);
        }
    }

}
