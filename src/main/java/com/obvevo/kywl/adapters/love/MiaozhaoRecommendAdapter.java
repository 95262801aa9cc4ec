/*
 * Shows the first three recommended coupon entries at most, each as a row with a title and a
 * subtitle. onCreateViewHolder inflates the recommend row layout and keeps the parent's context.
 * Binding always passes through bindItemClick, which sets both texts and then calls the base
 * implementation. The list is kept by reference, and the row cap is applied in getItemCount.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

public class MiaozhaoRecommendAdapter extends AbsRecyclerViewAdapter {

    private final List<MiaoZhaoListBean.DataBeanX.DataBean.RecommendListBean> recommendList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds since createItemViewHolder returns only ItemViewHolder instances.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MiaozhaoRecommendAdapter(RecyclerView recyclerView, List<MiaoZhaoListBean.DataBeanX.DataBean.RecommendListBean> recommendList) {
        super(recyclerView);
        this.recommendList = recommendList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before use because the inflater on the next line is built from
        // getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // Appending "" shows a null title or subtitle as "null" instead of passing null to
            // setText.
            holderItem.title.setText(recommendList.get(position).getCoupTitle()+"");
            holderItem.desc.setText(recommendList.get(position).getCoupViceTitle()+"");

        }
        super.bindItemClick(holder, position);
    }



    @Override
    public int getItemCount() {
        // A null list gives 0. Otherwise the list size is capped at 3, so 1 entry gives 1 row and
        // 10 entries give 3; RecyclerView never asks to bind a position past that count.
        if (recommendList != null) {
            // show at most three items
            if(recommendList.size()<3){
                return recommendList.size();
            }else{
                return 3;
            }
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Looked up once per holder, after super(itemView) has run.
         */
        TextView title = (TextView) findView(R.id.tv_title);
        TextView desc = (TextView) findView(R.id.tv_dec);
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
