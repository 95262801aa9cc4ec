/*
 * Shows every entry of siftList as a RecyclerView row with a title and a subtitle.
 * onCreateViewHolder inflates the row layout and stores the parent's context for later
 * getContext() calls. Each bind goes through bindItemClick, which sets both texts and then calls
 * the base implementation. The list is held by reference and read at each bind and count.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;

import java.util.List;

public class MiaozhaoListAdapter extends AbsRecyclerViewAdapter {

    private final List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList;
    private final int itemType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder as an ItemViewHolder, so the cast to
        // ClickableViewHolder holds.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MiaozhaoListAdapter(RecyclerView recyclerView, List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList, int itemType) {
        super(recyclerView);
        this.siftList = siftList;
        this.itemType = itemType;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context must be set first, because the inflater on the next line is taken from
        // getContext().
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jingxuan_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // Concatenating "" makes a null title show as "null" instead of handing null to
            // setText.
            holderItem.title.setText(siftList.get(position).getCoupTitle() + "");
            holderItem.desc.setText(siftList.get(position).getCoupViceTitle() + "");

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, else the full size, so a list of 7 entries gives 7 rows.
        if (siftList != null) {
            return siftList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * Field initializers run after the super constructor, so each view is found once when the
         * holder is created.
         */
        TextView title = (TextView) findView(R.id.tv_title);
        TextView desc = (TextView) findView(R.id.tv_dec);


        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
