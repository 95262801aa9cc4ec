/*
 * Shows a list of test answers as RecyclerView rows, one per AnswerListBean, each inflated from
 * item_test_question with the answer text in its TextView. The framework's create and bind calls
 * are forwarded to createItemViewHolder and bindItemClick, and binding sets the text before
 * passing the holder to the base class. The list given to the constructor is held as is and read
 * by position on each bind.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.TestQuestionBean;

import java.util.List;

public class TestQuestiondapter extends AbsRecyclerViewAdapter {
    private final List<TestQuestionBean.DataBeanX.DataBean.AnswerListBean> answers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public TestQuestiondapter(RecyclerView mRecyclerView, List<TestQuestionBean.DataBeanX.DataBean.AnswerListBean> answers) {
        super(mRecyclerView);
        this.answers = answers;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The context must be set before getContext() is used for the inflater on the next line.
        setContext(parent.getContext());
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_test_question, parent, false));
        return itemViewHolder;
    }

    @Override
    public void bindItemClick(ClickableViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.answerText.setText(answers.get(position).getTestAnswer());
        }
        super.bindItemClick(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindItemClick is never asked to index it.
        if (answers != null) {
            return answers.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView answerText;
        LinearLayout answerLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            answerText = (TextView) findView(R.id.tv_answer);
            answerLayout = (LinearLayout) findView(R.id.ll_view);
        }
    }
}
