/*
 * Creates rows from the item_qiuzhuka_list layout, one per sift entry, through the base adapter's
 * createItemViewHolder and bindItemClick; onCreateViewHolder and onBindViewHolder forward to both.
 * Each holder looks up a title, a description and a RelativeLayout background in its row, and
 * binding hands each holder on to the base bindItemClick.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

public class EmotionSeekHelpListAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference as passed in; when it is present, the row count follows its size.
     */
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.SiftListBean> siftList;

    public EmotionSeekHelpListAdapter(RecyclerView recyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.SiftListBean> siftList) {
        super(recyclerView);
            this.siftList = siftList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return it.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_qiuzhuka_list, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (siftList != null) {
            return siftList.size();
        }
        return 8;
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
     * An inner class whose field lookups run once per holder, after super(itemView) returns.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView descText = (TextView) findView(R.id.tv_dec);

        /**
         * Cast to RelativeLayout, so the ll_bg view in item_qiuzhuka_list must be a
         * RelativeLayout, or building the holder throws ClassCastException.
         */
        RelativeLayout background = (RelativeLayout) findView(R.id.ll_bg);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
