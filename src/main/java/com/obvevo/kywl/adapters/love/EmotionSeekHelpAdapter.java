/*
 * Creates rows from the item_emotion_seek_help2 layout, one per entry in the class list. Creation
 * and binding are forwarded to the base adapter's createItemViewHolder and bindItemClick. Each
 * holder looks up a title, a count, two content text views and a nested RecyclerView in its row,
 * and binding hands every holder on to the base bindItemClick.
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

public class EmotionSeekHelpAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference as passed in; when it is present, the row count follows its size.
     */
    private final List<SeekHelpBean.DataBeanX.DataBean.ClassListBean> classList;

    public EmotionSeekHelpAdapter(RecyclerView recyclerView, List<SeekHelpBean.DataBeanX.DataBean.ClassListBean> classList) {
        super(recyclerView);
            this.classList = classList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context in the base adapter, so later getContext calls return it.
        this.setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_emotion_seek_help2, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (classList != null) {
            return classList.size();
        }
        return 8;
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
     * An inner, non-static class, so each holder keeps a reference to the adapter; its field
     * lookups run after super(itemView) returns.
     */
    public class ItemViewHolder extends ClickableViewHolder {

        TextView titleText = (TextView) findView(R.id.tv_title);
        TextView numText = (TextView) findView(R.id.tv_num);

        /**
         * Each row carries its own nested RecyclerView, found under the id recyclerView in the row
         * layout.
         */
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        TextView content1Text = (TextView) findView(R.id.tv_content1);
        TextView content2Text = (TextView) findView(R.id.tv_content2);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
