/*
 * Lists label entries and writes each one's threeClassName into the single title view of its row.
 * Creation and binding go through the base adapter's createItemViewHolder and bindItemClick, and
 * onCreateViewHolder and onBindViewHolder forward to them.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.SeekHelpBean;

import java.util.List;

/**
 * Shows one title per label.
 */
public class EmotionSeekHelpLabelAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference; a null list gives zero rows, and position indexes straight into it.
     */
    private List<SeekHelpBean.DataBeanX.DataBean.ClassListBean.ClassMapListBean> labels;

    public EmotionSeekHelpLabelAdapter(RecyclerView recyclerView, List<SeekHelpBean.DataBeanX.DataBean.ClassListBean.ClassMapListBean> labels) {
        super(recyclerView);
        this.labels = labels;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return it.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_emotion_seek_help_label, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The empty-string prefix makes a null name show as "null" instead of failing, and
            // keeps setText on its text overload.
            itemHolder.titleText.setText(""+labels.get(position).getThreeClassName());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (labels != null) {
            return labels.size();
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

    public class ItemViewHolder extends ClickableViewHolder {

        /**
         * Looked up once per holder, after super(itemView) returns.
         */
        TextView titleText = (TextView) findView(R.id.tv_title);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
