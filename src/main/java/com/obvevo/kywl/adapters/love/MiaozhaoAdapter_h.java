/*
 * Shows a list of items from the home bean in a RecyclerView, each with a title, a subtitle, and
 * one of four background drawables chosen in turn by row position. onCreateViewHolder goes through
 * createItemViewHolder, which stores the context and inflates item_miaozhao_h. onBindViewHolder
 * goes through bindItemClick, which fills the row and then calls the superclass's bindItemClick.
 * Unlike the label adapters, the row count is not capped.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HomeBean;

import java.util.List;

public class MiaozhaoAdapter_h extends AbsRecyclerViewAdapter {
    /**
     * Set by the constructor. While it is null, getItemCount returns 0.
     */
    private List<HomeBean.DataBeanX.DataBean.CoupBean.CoupListBean> coupList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only returns ClickableViewHolder instances.
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Must run before inflating, because the inflater reads the context through getContext.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_miaozhao_h,parent,false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, final int position) {

        if(holder instanceof ItemViewHolder){
            ItemViewHolder holder1= (ItemViewHolder) holder;

            // A null title or subtitle shows as "null" because of the empty-string concatenation.
            holder1.titleText.setText(""+coupList.get(position).getCoupTitle());
            holder1.descText.setText(""+coupList.get(position).getCoupViceTitle());

            // The backgrounds repeat every four rows. For example, position 5 gives 5 % 4 = 1 and
            // uses m_bg2, and position 8 gives 0 and uses m_bg1.
            int index=position%4;
            if(index==0){
                holder1.backgroundLayout.setBackgroundResource(R.drawable.m_bg1);
            }else if(index==1){
                holder1.backgroundLayout.setBackgroundResource(R.drawable.m_bg2);
            }else if(index==2){
                holder1.backgroundLayout.setBackgroundResource(R.drawable.m_bg3);
            }else if(index==3){
                holder1.backgroundLayout.setBackgroundResource(R.drawable.m_bg4);
            }else{
                holder1.backgroundLayout.setBackgroundResource(R.drawable.m_bg1);
            }
        }

        super.bindItemClick(holder, position);

    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * These widgets are looked up by findView in field initializers, which run after
         * super(view) has returned.
         */
        TextView titleText=(TextView) findView(R.id.tv_title);
        LinearLayout backgroundLayout=(LinearLayout) findView(R.id.ll_bg);
        TextView descText=(TextView) findView(R.id.tv_dec);

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        if(coupList!=null){
            // Returns the full list size, so every entry gets a row.
            return coupList.size();
        }
        return 0;
    }

    /**
     * Keeps the reference it is given; the caller's list is used as the data.
     */
    public MiaozhaoAdapter_h(RecyclerView recyclerView, List<HomeBean.DataBeanX.DataBean.CoupBean.CoupListBean> coupList) {
        super(recyclerView);
        this.coupList = coupList;
    }
}
