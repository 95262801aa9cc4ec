// Stands in for EasyAdapter (com.hz.android): a RecyclerView adapter with single-select mode (SelectMode, whenBindViewHolder, isSelected, getSingleSelectedPosition, setSelectMode, OnItemSingleSelectListener.onSelected).
package com.hz.android.easyadapter;

import android.support.v7.widget.RecyclerView;

public abstract class EasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum SelectMode {
        SINGLE_SELECT
    }

    public interface OnItemSingleSelectListener {
        void onSelected(int itemPosition, boolean isSelected);
    }

    private SelectMode selectMode;
    private int selectedPosition = -1;
    private OnItemSingleSelectListener singleSelectListener;

    public abstract void whenBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setSelectMode(SelectMode mode) {
        selectMode = mode;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Whether the item at position is the selected one. */
    public boolean isSelected(int position) {
        return selectMode == SelectMode.SINGLE_SELECT && position == selectedPosition;
    }

    /** The selected position in single-select mode, -1 when none. */
    public int getSingleSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSingleSelectListener(OnItemSingleSelectListener listener) {
        singleSelectListener = listener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (selectMode != SelectMode.SINGLE_SELECT || clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            if (singleSelectListener != null) {
                singleSelectListener.onSelected(clicked, true);
            }
        });
        whenBindViewHolder(holder, position);
    }
}
