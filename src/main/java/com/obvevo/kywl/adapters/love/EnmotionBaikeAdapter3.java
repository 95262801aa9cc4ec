/*
 * Shows LoveEcpectListBean entries from BaikeOrStageBean in rows of the item_enmotional_baike
 * layout. Each row gets the entry's title, its click count followed by 人觉得有用, and a 来自 source
 * line. Creation and binding go through the base adapter's createItemViewHolder and bindItemClick,
 * and onCreateViewHolder and onBindViewHolder forward to them, so binding has a single path.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.BaikeOrStageBean;

import java.util.List;

public class EnmotionBaikeAdapter3 extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null list gives zero rows, and each bind reads the entry at its
     * position.
     */
    private final List<BaikeOrStageBean.DataBeanX.DataBean.LoveEcpectListBean> items;

    public EnmotionBaikeAdapter3(RecyclerView recyclerView, List<BaikeOrStageBean.DataBeanX.DataBean.LoveEcpectListBean> items) {
        super(recyclerView);
            this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return it.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_enmotional_baike, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The empty-string prefix turns a null title into the text "null" and keeps setText on
            // its text overload.
            itemHolder.titleText.setText(""+items.get(position).getTitle());
            // A click count of 30 shows 30人觉得有用.
            itemHolder.likeText.setText(items.get(position).getClickNum()+"人觉得有用");
            // A class name "A" shows "来自 A"; a null class name shows "来自 未知".
            itemHolder.sourceText.setText("来自 "+(items.get(position).getLoveClassName() != null ? items.get(position).getLoveClassName() : "未知"));
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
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
     * Field lookups run once per holder, after super(itemView) returns, against the ids of
     * item_enmotional_baike.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView likeText = (TextView) findView(R.id.tv_like);
        TextView sourceText = (TextView) findView(R.id.tv_sourse);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
