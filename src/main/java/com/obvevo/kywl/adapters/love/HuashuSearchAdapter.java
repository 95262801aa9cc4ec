/*
 * Shows search results built from the same post beans HuashuAdapter uses, but with only the
 * question text, answer count and browse count per row. Creation goes through
 * createItemViewHolder, which stores the context and inflates item_search_huashu. Binding fills
 * the three views from the bean at that position and then calls the base class. The view type
 * reported for each row is its own position.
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
import com.obvevo.kywl.bean.love.HuashuShequBean;

import java.util.ArrayList;
import java.util.List;

public class HuashuSearchAdapter extends AbsRecyclerViewAdapter {

    private final List<HuashuShequBean.DataBeanX.DataBean> dataList;
    private List<String> keywords;

    public HuashuSearchAdapter(RecyclerView recyclerView, List<HuashuShequBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        keywords = new ArrayList<>();
        this.dataList = dataList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_huashu,null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(ClickableViewHolder clickableViewHolder, int i) {
        if (clickableViewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) clickableViewHolder;

            holder.tvTitle.setText(dataList.get(i).getQuiz());
            // Concatenation puts each count before its suffix, so 7 answers and 250 views read 7回答
            // and 250人浏览.
            holder.tvAnswerNum.setText(dataList.get(i).getNumber()+"回答");
            holder.tvReadNum.setText(dataList.get(i).getBrowseNum()+"人浏览");
        }
        super.bindItemClick(clickableViewHolder, i);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from createItemViewHolder, so the cast to ClickableViewHolder
        // holds.
        this.bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder created for one row is only handed
        // back for that same row.
        return position;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.tv_read_num)
        TextView tvReadNum = (TextView) findView(R.id.tv_read_num);
        @BindView(R.id.tv_answer_num)
        TextView tvAnswerNum = (TextView) findView(R.id.tv_answer_num);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
