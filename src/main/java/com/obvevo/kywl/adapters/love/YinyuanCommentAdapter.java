/*
 * Shows comments as rows of a name and a text in the item_yinyuan layout. onCreateViewHolder
 * inflates a row and stores the parent context. onBindViewHolder forwards to bindItemClick, which
 * fills the two text views and then calls the base adapter.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.YinyuanData;

import java.util.List;

public class YinyuanCommentAdapter extends AbsRecyclerViewAdapter {

    /**
     * May be null; getItemCount then returns zero, so no row is bound.
     */
    private final List<YinyuanData.DataBeanX.DataBean.CommentListBean> comments;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newItemViewHolder(parent, viewType);
    }

    public YinyuanCommentAdapter(RecyclerView recyclerView, List<YinyuanData.DataBeanX.DataBean.CommentListBean> comments) {
        super(recyclerView);
        this.comments = comments;
    }

    public ClickableViewHolder newItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_yinyuan, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Values go to setText as they are, so a null name or content leaves the view empty
            // rather than showing "null".
            viewHolder.name.setText(comments.get(position).getName());
            viewHolder.content.setText(comments.get(position).getContent());

        }

        // Runs for every holder, including holders of other types that skip the filling above.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        if (comments != null) {
            return comments.size();
        } else {
            return 0;
        }
    }


    public class ItemViewHolder extends ClickableViewHolder {

        public ItemViewHolder(View v) {
            super(v);
        }

        /**
         * Looked up by findView when the holder is built, so the inflated layout must hold views
         * with these IDs.
         */
        TextView name = (TextView) findView(R.id.tv_name);
        TextView content = (TextView) findView(R.id.tv_content);
    }
}
