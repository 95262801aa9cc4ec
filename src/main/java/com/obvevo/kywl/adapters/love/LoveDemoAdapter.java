/*
 * Lists question-and-answer items, where each row shows a question title above a nested vertical
 * RecyclerView of answers. bindItemClick splits the item's content into answer lines and hands
 * them to a new AnswerDemoAdapter for that row's inner list. getItemViewType returns the position,
 * so RecyclerView never reuses a holder across positions.
 */
package com.obvevo.kywl.adapters.love;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.LoveDemoBean;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天ADapter
 */
@SuppressWarnings("ALL")
public class LoveDemoAdapter extends AbsRecyclerViewAdapter {


    private List<LoveDemoBean.DataBeanX.DataBean> dataList;
    private List<String> answerList;

    public LoveDemoAdapter(RecyclerView recyclerView, List<LoveDemoBean.DataBeanX.DataBean> dataList) {
        super(recyclerView);
        this.dataList = dataList;
    }


    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.demo_item, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tvAsk.setText("" + dataList.get(position).getJoke_name());
            // Content is split on lower-case <br> first, so a<br>b gives two answers. Java's split
            // drops trailing empty pieces, so a<br> gives only one.
            if (dataList.get(position).getJoke_content().contains("<br>")) {
                // Each bind fills a new answerList, so every row's child adapter keeps its own.
                answerList = new ArrayList<>();
                String[] split = dataList.get(position).getJoke_content().split("<br>");

                for (int i = 0; i < split.length; i++) {
                    answerList.add(split[i]);
                }
            } else if (dataList.get(position).getJoke_content().contains("<BR")) {
                answerList = new ArrayList<>();
                String[] split = dataList.get(position).getJoke_content().split("<BR>");
                for (int i = 0; i < split.length; i++) {
                    answerList.add(split[i]);
                }
            } else
            {
                answerList = new ArrayList<>();
                answerList.add(dataList.get(position).getJoke_content());
            }

            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own.
            itemHolder.recyclerView.setNestedScrollingEnabled(false);
            itemHolder.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getContext(), LinearLayoutManager.VERTICAL, false));
            itemHolder.recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#ececec"), 1));

            AnswerDemoAdapter answerDemoAdapter = new AnswerDemoAdapter(itemHolder.recyclerView, answerList);
            itemHolder.recyclerView.setAdapter(answerDemoAdapter);
        }

        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    public class ItemViewHolder extends ClickableViewHolder {

        TextView tvAsk;
        RecyclerView recyclerView;

        /**
         * Looks up the question text and the inner answer list in the demo_item layout.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);

            tvAsk = findView(R.id.tv_ask);
            recyclerView = findView(R.id.recyclerView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
