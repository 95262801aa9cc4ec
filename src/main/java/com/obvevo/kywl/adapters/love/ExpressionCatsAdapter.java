/*
 * Lists category entries by parentName and highlights the one whose index equals the static
 * selectedPosition. That row shows its choose marker and a bold #FF5959 title, while every other
 * row hides the marker and uses a plain #333333 title. Because selectedPosition is static, every
 * instance of this adapter shares it. A change to it shows only on rows that are bound again
 * afterwards.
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
import com.obvevo.kywl.bean.love.ExpressionBean;

import java.util.List;

public class ExpressionCatsAdapter extends AbsRecyclerViewAdapter {

    /**
     * Public and static, so callers set it directly; it starts at 0, so the first category is
     * highlighted until it is changed.
     */
    public static int selectedPosition;
    /**
     * Held by reference; a null list gives zero rows, and position indexes straight into it.
     */
    private List<ExpressionBean.DataBeanX.DataBean> cats;

    public ExpressionCatsAdapter(RecyclerView recyclerView, List<ExpressionBean.DataBeanX.DataBean> cats) {
        super(recyclerView);
            this.cats = cats;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return it.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_expression_cats, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Both branches set the marker's visibility, the bold flag and the colour, so a
            // recycled holder never keeps the previous row's highlight.
            if (selectedPosition == position) {
                itemHolder.chooseText.setVisibility(View.VISIBLE);
                // Bold is set on the TextView's Paint rather than through a typeface, and the else
                // branch turns it off again.
                itemHolder.titleText.getPaint().setFakeBoldText(true);
                itemHolder.titleText.setTextColor(Color.parseColor("#FF5959"));
            }else {
                itemHolder.titleText.setTextColor(Color.parseColor("#333333"));
                itemHolder.chooseText.setVisibility(View.GONE);
                itemHolder.titleText.getPaint().setFakeBoldText(false);
            }
            // The empty-string prefix makes a null parentName show as "null" and keeps setText on
            // its text overload.
            itemHolder.titleText.setText(""+cats.get(position).getParentName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (cats != null) {
            return cats.size();
        }
        return 0;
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
     * Field lookups run once per holder, after super(itemView) returns.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView chooseText = (TextView) findView(R.id.tv_choose);
        TextView titleText = (TextView) findView(R.id.tv_cats_title);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
