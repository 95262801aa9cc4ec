/*
 * Shows a list of social comments in a RecyclerView, one row per comment with avatar, name,
 * relative time, text and a sex icon. RecyclerView calls onCreateViewHolder, which inflates
 * item_more_answer_comment into an ItemViewHolder. It then calls onBindViewHolder, which routes
 * every bind through bindItemClick to fill the row from the comment at that position. The list is
 * held by reference as passed to the constructor, so the row count follows its current size.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.QuestionDetailsBean;

import java.text.ParseException;
import java.util.List;

import unnamed.DateUtils;
import com.bumptech.glide.Glide;
import unnamed.LogUtil;
import unnamed.RelativeTimeFormatter;
import com.bumptech.glide.request.RequestOptions;

public class MoreCommentAdapter extends AbsRecyclerViewAdapter {

    String[] sampleTexts = {

            "三月，醉一场青春的流年。慢步在三月的春光里，走走停停，看花开嫣然，看春雨绵绵，感受春风拂面，春天，就是青春的流年",
            "春雨，淅淅沥沥，纷纷扬扬，打在青春的雨季，打在我们心里，打在我们的生活里，打在我们的生命中，打在我们的灵魂深处",
            "初恋，是一种颜色鲜艳的花朵；初恋，是一种幽幽的馨香；初恋，是一种岁月的沉淀。"};
    private RequestOptions requestOptions;

    /**
     * Comment records indexed directly by adapter position; when the list is null, getItemCount
     * reports zero rows.
     */
    private final List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean> comments;

    public MoreCommentAdapter(RecyclerView recyclerView, List<QuestionDetailsBean.DataBeanX.DataBean.AnswerListBean.SocialCommentsBean> comments) {
        super(recyclerView);

        this.comments = comments;
    }

    /**
     * Stores the parent's context through setContext before inflating with getContext(), and
     * inflates with attachToRoot false so RecyclerView attaches the row itself.
     */
    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_more_answer_comment, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // An empty user name falls back to a fixed label plus the user id, e.g. id 42 yields
            // the label followed by "_42".
            if (comments.get(position).getUserName().isEmpty()) {
                itemViewHolder.nameText.setText("无名小卒_" + comments.get(position).getUserId());
            } else {
                itemViewHolder.nameText.setText(comments.get(position).getUserName() + "");
            }

            itemViewHolder.contentText.setText(comments.get(position).getContent() + "");

            // createTime is converted to a millisecond string and parsed to a long. On
            // ParseException the failure is logged and the time view is cleared.
            try {
                itemViewHolder.timeText.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(comments.get(position).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.logException(e);
                itemViewHolder.timeText.setText("");
            }


            // A sex code of 0 takes the else branch and shows the male icon, as does 1; only 2
            // selects the female icon.
            if (comments.get(position).getUserSex() + "" != null && !"".equals(comments.get(position).getUserSex() + "") && (comments.get(position).getUserSex() != 0)) {
                if (comments.get(position).getUserSex() == 1) {
                    itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
                } else if (comments.get(position).getUserSex() == 2) {
                    itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_female);
                }
            } else {
                itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
            }

            // Options are rebuilt on every bind; the same drawable serves as the placeholder while
            // loading and as the image when the load fails.
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .error(R.drawable.icon_img_none);
            // Glide is tied to the stored context and loads the avatar into headImage, replacing
            // whatever request a recycled row had on that view.
            Glide.with(getContext())
                    .load(comments.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).headImage);

        }

        // The base class step runs only after this row's views are filled.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast to ClickableViewHolder holds
        // for this adapter.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Holds the five views of one comment row, looked up once when the row is inflated so later
     * binds reuse them.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        ImageView sexImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            headImage = findView(R.id.img_head);
            nameText = findView(R.id.tv_name);
            timeText = findView(R.id.tv_time);
            contentText = findView(R.id.tv_content);
            sexImage = findView(R.id.img_sex);
        }
    }


    /**
     * Kept by setMyOnItemClickListener; OnItemClickListener declares no methods, so this adapter
     * makes no calls on it.
     */
    private OnItemClickListener itemClickListener7;

    public void setMyOnItemClickListener(OnItemClickListener itemClickListener7) {
        this.itemClickListener7 = itemClickListener7;

    }

    public interface OnItemClickListener {
    }

}
