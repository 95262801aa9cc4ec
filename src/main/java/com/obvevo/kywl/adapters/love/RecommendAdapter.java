/*
 * Lists recommended entries as rows with a title, a subtitle and a background that cycles through
 * four drawables by row position. createItemViewHolder inflates each row and also stores the
 * parent's context. bindItemClick, reached from onBindViewHolder, fills the row and then gives the
 * holder to the base class. The list is final, and a null list simply shows no rows.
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

public class RecommendAdapter extends AbsRecyclerViewAdapter {
    private final List<MiaoZhaoListBean.DataBeanX.DataBean.RecommendListBean> recommendList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemClick((ClickableViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public RecommendAdapter(
            RecyclerView boundRecyclerView,
            List<MiaoZhaoListBean.DataBeanX.DataBean.RecommendListBean> recommendList) {
        super(boundRecyclerView);
        this.recommendList = recommendList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Appending "" turns the getter's value into a String, so a null value shows as the
            // text "null".
            viewHolder.titleText.setText(recommendList.get(position).getCoupTitle() + "");
            viewHolder.descText.setText(recommendList.get(position).getCoupViceTitle() + "");
            // position % 4 picks the background: position 6 gives 2, so m_bg3, and positions 0, 4
            // and 8 share m_bg1. The last else is reached only by a negative remainder, which Java
            // produces only for a negative position.
            if (position % 4 == 0) {
                viewHolder.background.setBackgroundResource(R.drawable.m_bg1);
            } else if (position % 4 == 1) {
                viewHolder.background.setBackgroundResource(R.drawable.m_bg2);
            } else if (position % 4 == 2) {
                viewHolder.background.setBackgroundResource(R.drawable.m_bg3);
            } else if (position % 4 == 3) {
                viewHolder.background.setBackgroundResource(R.drawable.m_bg4);
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.m_bg1);
            }
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (recommendList != null) {
            return recommendList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView titleText = findView(R.id.tv_title);
        TextView descText = findView(R.id.tv_dec);
        /**
         * Field initializers run after super(view) returns, so each findView call happens once the
         * holder has its row view.
         */
        RelativeLayout background = findView(R.id.rl_bg);

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
