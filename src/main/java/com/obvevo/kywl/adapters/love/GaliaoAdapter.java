/*
 * Lists help-seeking questions, each row showing the question name and how many people have asked
 * for help with it. Rows are read directly from the constructor list by adapter position. There is
 * no image loading and no recycle handling, and the base class gets the holder after the text is
 * set.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.SeekHelpQuestionListBean;

import java.util.List;

public class GaliaoAdapter extends AbsRecyclerViewAdapter {
    private final List<SeekHelpQuestionListBean.DataBeanX.DataBean> questions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GaliaoAdapter(RecyclerView recyclerView, List<SeekHelpQuestionListBean.DataBeanX.DataBean> questions) {
        super(recyclerView);
        this.questions = questions;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_galiao, parent, false));
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, int itemPosition) {
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tvTitle.setText(questions.get(itemPosition).getSeekName());
            // The count is joined to a fixed suffix, so a count of 12 shows as 12 followed by that
            // suffix.
            itemHolder.tvNum.setText(questions.get(itemPosition).getSeekSum() + "人已求助");
        }
        // The unshifted position goes to the base class, the same index used to read the list.
        super.bindItemClick(holder,itemPosition);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if(questions != null){
            return questions.size();
        }else{
            return 0;
        }
    }

    public class ItemViewHolder extends AbsRecyclerViewAdapter.ClickableViewHolder {
        TextView tvTitle;
        TextView tvNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) findView(R.id.tv_title);
            tvNum = (TextView) findView(R.id.tv_num);
        }

    }

}
