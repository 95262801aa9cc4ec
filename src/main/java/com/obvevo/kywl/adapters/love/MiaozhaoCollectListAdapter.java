/*
 * Lists collected coupon entries in a RecyclerView, one row per entry, each with a title and a
 * subtitle. onCreateViewHolder inflates the row layout and records the parent's context.
 * onBindViewHolder sends each bind through bindItemClick, which fills both texts and then calls
 * the base implementation. The list is kept by reference and read on every bind and count.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CollectBean4;

import java.util.List;

public class MiaozhaoCollectListAdapter extends AbsRecyclerViewAdapter {

    private final List<CollectBean4.DataBeanX.DataBean.CoupListBean> coupList;
    private final int itemType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns ItemViewHolder, a subclass of
        // ClickableViewHolder.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MiaozhaoCollectListAdapter(RecyclerView recyclerView, List<CollectBean4.DataBeanX.DataBean.CoupListBean> coupList, int itemType) {
        super(recyclerView);
        this.coupList = coupList;
        this.itemType = itemType;
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context is stored before inflating, since getContext() supplies the inflater on the
        // next line.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_jingxuan_miaozhao, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            // Appending "" turns a null title or subtitle into the text "null" rather than passing
            // null to setText.
            holderItem.title.setText(coupList.get(position).getCoupTitle()+"");
            holderItem.desc.setText(coupList.get(position).getCoupViceTitle()+"");

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; otherwise every entry gets a row, with no cap.
        if (coupList != null) {
          return coupList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        /**
         * These lookups run once per holder, right after super(itemView) returns.
         */
        TextView title = (TextView) findView(R.id.tv_title);
        TextView desc = (TextView) findView(R.id.tv_dec);


        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
