/*
 * Shows a list of replies as up to three rich-text rows. A reply to another user shows the
 * author's name, a grey reply marker, the target's name in light blue and then the grey text. A
 * plain reply shows the name, a colon and the grey text. onCreateViewHolder delegates to
 * buildItemViewHolder, which inflates the shared comment row layout. onBindViewHolder delegates to
 * bindItemClick, which picks the format, builds the HTML and then calls the base class.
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
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;

import java.util.List;

public class CommentAdapter2 extends AbsRecyclerViewAdapter {

    private final List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean.RevertsBean> comments;
    /**
     * Scratch field rewritten on every bind. It only holds the author name of the row bound most
     * recently.
     */
    private String currentUserName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemClick((ClickableViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildItemViewHolder(parent, viewType);
    }

    public CommentAdapter2(RecyclerView recyclerView, List<GC_DynamicDetailsBean.DataBeanX.DataBean.CommentListBean.RevertsBean> comments) {
        super(recyclerView);
        this.comments = comments;
    }

    public ClickableViewHolder buildItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.item_comment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemClick(final ClickableViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A null or empty author name falls back to a fixed placeholder name.
            if (comments.get(position).getCommentUserName() != null && !"".equals(comments.get(position).getCommentUserName())) {
                currentUserName = comments.get(position).getCommentUserName();
            } else {
                currentUserName = "无名小卒";
            }

            // A reply names the user it answers
            if (comments.get(position).getRecertUserName() != null && !comments.get(position).getRecertUserName().isEmpty()){
                // All three user-supplied parts are HTML-escaped, so only the font tags written
                // here are parsed as markup. For example, author A replying to B with the text hi
                // renders A, the grey marker, B followed by a colon in light blue, and then hi in
                // grey.
                String str = TextUtils.htmlEncode(currentUserName) + "<font color='#666666'> 回复 </font><font color='#87CEEB'>"
                        + TextUtils.htmlEncode(comments.get(position).getRecertUserName()) + ":"
                        + "</font><font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(comments.get(position).getCommentText())) + "</font>";
                viewHolder.contentText.setText(Html.fromHtml(str));
            }else {
                // Without a target user, the row uses the single-name format: the escaped name, a
                // full-width colon and the escaped text in grey.
                String str = TextUtils.htmlEncode(currentUserName) + "：<font color='#666666'>" + TextUtils.htmlEncode(String.valueOf(comments.get(position).getCommentText())) + "</font>";
                viewHolder.contentText.setText(Html.fromHtml(str));
            }
        }

        super.bindItemClick(holder, position);
    }


    @Override
    public int getItemCount() {
        if (comments != null) {
            // At most three replies are shown
            if (comments.size() < 3){
                // For example, eight replies give 3 rows and two replies give 2.
                return comments.size();
            }else {
                return 3;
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
