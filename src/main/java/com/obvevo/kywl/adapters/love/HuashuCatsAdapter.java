/*
 * Lists category names as selectable chips, one per HuashuCatsBean DataBean, and highlights the
 * row whose position equals selectedPosition. Creation inflates item_huashu_cats and stores the
 * parent's context. Binding sets the name, picks the selected or plain styling, then calls the
 * base class. selectedPosition is static, so every instance of this adapter shares it and it
 * outlives any one adapter.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HuashuCatsBean;

import java.util.List;

public class HuashuCatsAdapter extends AbsRecyclerViewAdapter {
    /**
     * The value -1 matches no position, since positions start at 0, so no chip is highlighted
     * until a caller sets it. Changing it does not restyle rows on its own; only rows bound
     * afterwards read the new value.
     */
    public static int selectedPosition = -1;
    private final List<HuashuCatsBean.DataBeanX.DataBean> dataList;

    public HuashuCatsAdapter(RecyclerView recyclerView, List<HuashuCatsBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_huashu_cats,parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int i) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder;
            holder.tvTitle.setText(dataList.get(i).getClassName());

            // Both branches set both colour and background, so a recycled holder never keeps the
            // styling of its previous row. For example, with selectedPosition 2, row 2 gets white
            // text on icon_huashu_shequ_title and rows 0, 1 and 3 get #333333 on
            // shape_radiu5_f5_bg.
            if (selectedPosition == i) {
                holder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvTitle.setBackgroundResource(R.drawable.icon_huashu_shequ_title);
            }else {
                holder.tvTitle.setTextColor(Color.parseColor("#333333"));
                holder.tvTitle.setBackgroundResource(R.drawable.shape_radiu5_f5_bg);
            }
        }
        super.bindItemClick(clickableViewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }


    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
