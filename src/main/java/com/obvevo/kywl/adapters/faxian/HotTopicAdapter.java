/*
 * Lists every topic from a list passed to the constructor in a RecyclerView, each row showing the
 * topic name and its dynamic count. The RecyclerView callbacks pass through to
 * createItemViewHolder and bindItemClick. createItemViewHolder stores the parent's context and
 * inflates item_hottopic. bindItemClick fills the two text views before the base class handles the
 * row.
 */
package com.obvevo.kywl.adapters.faxian;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.HotTopicBean;

import java.util.List;

public class HotTopicAdapter extends AbsRecyclerViewAdapter {

    private final List<HotTopicBean.DataBeanX.DataBean> topics;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((AbsRecyclerViewAdapter.ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }

    public HotTopicAdapter(RecyclerView recyclerView, List<HotTopicBean.DataBeanX.DataBean> topics) {
        super(recyclerView);
        this.topics = topics;
        // Reads topics.size(), so a null list throws here even though getItemCount checks for
        // null.
        Log.d("HotTopicAdapter", "HotTopicAdapter: ---"+topics.size());
    }

    public AbsRecyclerViewAdapter.ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        setContext(parent.getContext());

        return new HotTopicAdapter.ItemViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_hottopic, parent, false));
    }

    @Override
    public void bindItemClick(AbsRecyclerViewAdapter.ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.tvTitle.setText(topics.get(position).getTopicName());
            // The count is followed by a fixed text suffix, so a count of 12 shows as "12" plus
            // that suffix.
            itemHolder.tvNum.setText(topics.get(position).getTopicDynameicCount()+"条动态");

        }
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (null != topics) {
            // Unlike AddTopicAdapter, there is no cap: each topic in the list gets a row.
            return topics.size() ;
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle=(TextView) findView(R.id.tv_title);
        @BindView(R.id.tv_num)
        TextView tvNum=(TextView) findView(R.id.tv_num);

        public ItemViewHolder(View itemView) {
            super(itemView);


        }
    }

}
