/*
 * Lists the user's questions, one row per entry with the question text as the title and the answer
 * text below. RecyclerView creates rows via onCreateViewHolder into createItemViewHolder, which
 * inflates item_my_ask. It fills them via onBindViewHolder into bindItemClick.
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
import com.obvevo.kywl.bean.love.AskBean;

import java.util.List;

public class MyAskAdapter extends AbsRecyclerViewAdapter {

    /**
     * Question entries indexed by position; a null list gives zero rows.
     */
    private final List<AskBean.DataBeanX.DataBean.IssueListBean> items;

    public MyAskAdapter(RecyclerView recyclerView, List<AskBean.DataBeanX.DataBean.IssueListBean> items) {
        super(recyclerView);

        this.items = items;
    }

    /**
     * Stores the parent's context through setContext, then inflates with attachToRoot false so
     * RecyclerView attaches the row.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_ask, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvTitle.setText(items.get(position).getIssueContent());
            itemViewHolder.tvContent.setText(items.get(position).getAnswerContent());
        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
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
     * Each position is its own view type, so RecyclerView reuses a recycled holder only for the
     * same position, and every distinct position gets its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Its constructor fills both fields itself with findView, independent of the BindView
     * annotations.
     */
    public static class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = findView(R.id.tv_title);
            tvContent = findView(R.id.tv_content);
        }
    }

}
