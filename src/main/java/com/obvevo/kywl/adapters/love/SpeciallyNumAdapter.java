/*
 * Fills RecyclerView rows with a list of strings, one string per row, where each row holds a
 * number view and a comma view and shows exactly one of them. The create step inflates
 * item_speciall_num and stores the parent's context. The bind step compares the item with "," to
 * choose the view, then calls the base bindItemClick. For example, the items "1", ",", "2", "5",
 * "0" read as 1,250 across five rows.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import java.util.List;

public class SpeciallyNumAdapter extends AbsRecyclerViewAdapter{
    private final List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    public SpeciallyNumAdapter(RecyclerView recyclerView, List<String> items) {
        super(recyclerView);
        this.items = items;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.item_speciall_num, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;
            // Commas go into their own view, digits into the number view.
            if(!",".equals(items.get(position))){
                vh.tvNumber.setText(""+items.get(position));
                // Both visibilities are set on every bind because holders are reused: a row that
                // last showed a comma must hide tvDouhao when it now shows a number.
                vh.tvNumber.setVisibility(View.VISIBLE);
                vh.tvDouhao.setVisibility(View.GONE);
            }else {
                vh.tvDouhao.setText(""+items.get(position));
                vh.tvNumber.setVisibility(View.GONE);
                vh.tvDouhao.setVisibility(View.VISIBLE);
            }

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if(items != null){
            // Each string is one row, and a null list gives 0 rows.
            return items.size();
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_douhao)
        TextView tvDouhao;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvNumber = (TextView) findView(R.id.tv_number);
            tvDouhao = (TextView) findView(R.id.tv_douhao);
        }
    }
}
