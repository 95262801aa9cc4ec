// Stands in for EasyAdapter (com.hz.android): a RecyclerView adapter with single-select mode; obfuscated a(VH,int) = whenBindViewHolder, a(int) = isSelected, a() = getSingleSelectedPosition, a(e) = setSelectMode, c = OnItemSingleSelectListener.
package com.hz.android.easyadapter;

import android.support.v7.widget.RecyclerView;

public abstract class EasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum e {
        SINGLE_SELECT
    }

    public interface c {
        void a(int position, boolean selected);
    }

    private e selectMode;
    private int selectedPosition = -1;
    private c singleSelectListener;

    public abstract void a(RecyclerView.ViewHolder holder, int position);

    public void a(e mode) {
        selectMode = mode;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Whether the item at position is the selected one. */
    public boolean a(int position) {
        return selectMode == e.SINGLE_SELECT && position == selectedPosition;
    }

    /** The selected position in single-select mode, -1 when none. */
    public int a() {
        return selectedPosition;
    }

    public void setOnItemSingleSelectListener(c listener) {
        singleSelectListener = listener;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            if (selectMode != e.SINGLE_SELECT || clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = clicked;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(clicked);
            if (singleSelectListener != null) {
                singleSelectListener.a(clicked, true);
            }
        });
        a(holder, position);
    }
}
