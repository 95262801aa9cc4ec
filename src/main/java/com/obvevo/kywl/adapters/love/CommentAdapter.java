/*
 * Shows the social comments of an answer as short rich-text rows, each with the commenter's name
 * followed by the comment content in grey. RecyclerView's onCreateViewHolder delegates to
 * buildItemViewHolder, which inflates the shared comment row. onBindViewHolder delegates to
 * bindItemClick, which fills the text and then hands the row to the base class. getItemCount caps
 * the row count, so only the first comments of the list are ever bound.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.QuestionDetailsBean;

import java.util.List;

public class CommentAdapter extends AbsRecyclerViewAdapter {

    /**
     * Held by reference. getItemCount treats null as empty, and bindItemClick only reads positions
     * below that capped count.
     */
    private final List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean> comments;
    /**
     * Scratch field rewritten on every bind. It holds the name of the row bound most recently, not
     * of any particular row.
     */
    private String userName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    public CommentAdapter(RecyclerView recyclerView, List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean> comments) {
        super(recyclerView);
        this.comments = comments;

    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        // Records the parent's context before getContext2 is used to inflate the row.
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.item_comment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A null or empty name falls back to a fixed placeholder name.
            if (comments.get(position).getUserName() != null && !"".equals(comments.get(position).getUserName())) {
                userName = comments.get(position).getUserName();
            } else {
                userName = "无名小卒";
            }
            // The name and the content are both HTML-escaped before the font markup is added.
            // Characters such as < or & in user text therefore show literally, and only the tags
            // written here are parsed by Html.fromHtml.
            String str = TextUtils.htmlEncode(userName) + "：<font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(comments.get(position).getContent())) + "</font>";
            viewHolder.contentText.setText(Html.fromHtml(str));
        }

        super.bindItemClick(holder, position);
    }


    @Override
    public int getItemCount() {
        if (comments != null) {
            // At most two comments are shown
            if (comments.size() < 2){
                // For example, a list of 5 comments yields 2 rows, and a list of 1 yields 1.
                return comments.size();
            }else {
                return 2;
            }

        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        TextView contentText;

        public ItemViewHolder(View view) {
            super(view);
            contentText = (TextView) findView(R.id.tv_comment_content);
        }

    }
}
