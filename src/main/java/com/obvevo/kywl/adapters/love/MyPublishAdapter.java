/*
 * Lists the user's published questions, one row per entry with the quiz as the title and its
 * description below. Rows are created through onCreateViewHolder into createItemViewHolder, which
 * inflates item_my_publish. They are filled through onBindViewHolder into bindItemClick, which
 * reads the entry at the same position.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.MyHuashuAskBean;

import java.util.List;

public class MyPublishAdapter extends AbsRecyclerViewAdapter {

    /**
     * Published entries indexed by position; a null list gives zero rows.
     */
    private final List<MyHuashuAskBean.DataBeanX.DataBean> items;

    public MyPublishAdapter(RecyclerView recyclerView, List<MyHuashuAskBean.DataBeanX.DataBean> items) {
        super(recyclerView);

        this.items = items;
    }

    /**
     * Stores the parent's context through setContext, then inflates with attachToRoot false so
     * RecyclerView attaches the row.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_publish, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tvTitle.setText(items.get(position).getQuiz());
            itemViewHolder.tvContent.setText(items.get(position).getQuizdescribe());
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
     * Holds the views of one published row; the BindView annotations list five, but the
     * constructor fills them itself.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_answer_num)
        TextView tvAnswerNum;
        @BindView(R.id.rl_view)
        RelativeLayout rlView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        /**
         * Only the title, content and answer-count views are looked up here, and bindItemClick
         * writes only title and content.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = findView(R.id.tv_title);
            tvContent = findView(R.id.tv_content);
            tvAnswerNum = findView(R.id.tv_answer_num);

        }
    }

}
