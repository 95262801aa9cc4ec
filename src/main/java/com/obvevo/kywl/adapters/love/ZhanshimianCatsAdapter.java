/*
 * Shows category names where the row at the static selectedPosition has a red bold title and a
 * visible mark, and every other row has a grey plain title. RecyclerView's create and bind
 * callbacks are forwarded to createItemViewHolder and bindItemClick, and the context saved at
 * creation is reused for inflation.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.ZhanshimianBean;

import java.util.List;

public class ZhanshimianCatsAdapter extends AbsRecyclerViewAdapter {

    private List<ZhanshimianBean.DataBeanX.DataBean> cats;

    /**
     * Static, so every instance of this adapter shares it and it outlives any single adapter. It
     * starts at 0, which highlights the first row. Nothing in this class refreshes rows when it
     * changes, so a new highlight appears only once rows are rebound.
     */
    public static int selectedPosition;

    public ZhanshimianCatsAdapter(RecyclerView recyclerView, List<ZhanshimianBean.DataBeanX.DataBean> cats) {
        super(recyclerView);
        this.cats = cats;
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_cats, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder h = (ItemViewHolder) holder;
            // Both branches set the mark, the text color and the bold flag, because a reused
            // holder keeps whatever the previous row set. setFakeBoldText changes the TextView's
            // own Paint, so the flag stays on that view until it is reset.
            if (selectedPosition == position) {
                h.chooseMark.setVisibility(View.VISIBLE);
                h.title.getPaint().setFakeBoldText(true);
                h.title.setTextColor(Color.parseColor("#FF5959"));
            } else {
                h.title.setTextColor(Color.parseColor("#333333"));
                h.chooseMark.setVisibility(View.GONE);
                h.title.getPaint().setFakeBoldText(false);
            }
                // A null category name would display as the text null through this concatenation.
                h.title.setText("" + cats.get(position).getImgClassName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (cats != null) {
            return cats.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView title;
        TextView chooseMark;

        public ItemViewHolder(View v) {
            super(v);
            chooseMark = (TextView) findView(R.id.tv_choose);
            title = (TextView) findView(R.id.tv_cats_title);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


}
