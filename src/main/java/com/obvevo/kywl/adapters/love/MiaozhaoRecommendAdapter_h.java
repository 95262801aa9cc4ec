/*
 * Shows up to three coupon entries taken from the home data, each as a row with a title and a
 * subtitle. onCreateViewHolder inflates the recommend row layout and records the parent's context.
 * Each bind goes through bindItemClick, which fills both texts and then calls the base
 * implementation. The list is held by reference and also logged by size when the adapter is built.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

public class MiaozhaoRecommendAdapter_h extends AbsRecyclerViewAdapter {
    private final List<HomeBean.DataBeanX.DataBean.CoupBean.CoupListBean> coupList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ItemViewHolder, a
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MiaozhaoRecommendAdapter_h(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.CoupBean.CoupListBean> coupList) {
        super(recyclerView);
        this.coupList = coupList;
        // The constructor reads size() for the log, so the list must not be null here even though
        // getItemCount allows a null list.
        Log.d("MiaozhaoRecommendAdapter_h", "MiaozhaoRecommendAdapter_h: ---"+coupList.size());
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stored before inflating, since the inflater on the next line comes from getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // The "" suffix makes a null title or subtitle display as the text "null".
            holderItem.title.setText(coupList.get(position).getCoupTitle()+"");
            holderItem.desc.setText(coupList.get(position).getCoupViceTitle()+"");

        }
        super.bindItemClick(holder, position);
    }



    @Override
    public int getItemCount() {
        // Returns 0 for a null list, otherwise the size capped at 3: 2 entries give 2 rows, 4
        // entries give 3.
        if (coupList != null) {
            // show at most three items
            if(coupList.size()<3){
                return coupList.size();
            }else{
                return 3;
            }
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Both lookups run once per holder, right after super(itemView) returns.
         */
        TextView title = (TextView) findView(R.id.tv_title);
        TextView desc = (TextView) findView(R.id.tv_dec);
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
