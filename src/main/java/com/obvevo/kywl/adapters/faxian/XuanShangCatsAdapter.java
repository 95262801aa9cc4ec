/*
 * Shows a list of strings as single-line rows, each string in the row's title text view, and
 * passes each bound holder to the base class for click handling.
 */
package com.obvevo.kywl.adapters.faxian;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;

import java.util.List;

public class XuanShangCatsAdapter extends AbsRecyclerViewAdapter {
    public static int selectedLevel;
    private List<String> levels;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_level, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        // The value is concatenated with "" before display, so a null entry shows as "null".
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).titleText.setText(levels.get(position) + "");
        }
        super.bindItemClick(holder, position);
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return levels != null ? levels.size() : 0;
    }


    /**
     * The list is kept by reference, so later changes to it show once the adapter is notified.
     */
    public XuanShangCatsAdapter(RecyclerView recyclerView, List<String> levels) {
       super(recyclerView);
       this.levels = levels;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    public static class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        public TextView titleText;
        public ItemViewHolder(View view) {
            super(view);
             titleText = (TextView) findView(R.id.tv_title);
        }

    }

}
