/*
 * Lists the class entries carried in a HuashuShequBean's extend data as tabs, and highlights the
 * one at selectedPosition. Creation inflates item_huashu_title and records the context. Binding
 * writes the class name, applies selected or plain styling, then calls the base class. This
 * selectedPosition is static and separate from the one in HuashuCatsAdapter, but every
 * HuashuTitleAdapter instance shares it.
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
import com.obvevo.kywl.bean.love.HuashuShequBean;

import java.util.List;

public class HuashuTitleAdapter extends AbsRecyclerViewAdapter {
    /**
     * It starts at -1, which no row position takes, so all tabs start plain. Rows already on
     * screen keep their styling until they are bound again.
     */
    public static int selectedPosition = -1;
    private final List<HuashuShequBean.DataBeanX.ExtendBean.ClassListBean> classList;


    public HuashuTitleAdapter(RecyclerView recyclerView, List<HuashuShequBean.DataBeanX.ExtendBean.ClassListBean> classList) {
        super(recyclerView);
        this.classList = classList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_huashu_title,parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int i) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder;
            holder.tvTitle.setText(classList.get(i).getClassName());

            // Both branches restyle the row fully, so a recycled holder drops its old look. For
            // example, with selectedPosition 0, tab 0 shows white text on icon_huashu_shequ_title
            // and the rest show #333333 on shape_radiu5_white_bg rather than the f5 shape
            // HuashuCatsAdapter uses.
            if (selectedPosition == i) {
                holder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvTitle.setBackgroundResource(R.drawable.icon_huashu_shequ_title);
            }else {
                holder.tvTitle.setTextColor(Color.parseColor("#333333"));
                holder.tvTitle.setBackgroundResource(R.drawable.shape_radiu5_white_bg);
            }
        }
        // This is reached for every holder, after any title styling has been applied.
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
        // A null class list is reported as zero tabs.
        if (classList != null) {
            return classList.size();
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
