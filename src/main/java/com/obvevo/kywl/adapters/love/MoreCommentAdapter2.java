/*
 * Shows reply rows under a comment, filling avatar, member badge, name, relative time, sex icon
 * and colored HTML text from one reply record per row. RecyclerView creates rows through
 * onCreateViewHolder into createItemViewHolder, which inflates item_more_answer_comment. It binds
 * them through onBindViewHolder into bindItemClick. The reply list is kept by reference and read
 * by position at each bind, so every field comes from the same record.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.CommentListBean;

import java.text.ParseException;
import java.util.List;

import unnamed.DateUtils;
import com.bumptech.glide.Glide;
import unnamed.LogUtil;
import unnamed.RelativeTimeFormatter;
import com.bumptech.glide.request.RequestOptions;

public class MoreCommentAdapter2 extends AbsRecyclerViewAdapter {
    String[] sampleTexts = {

            "三月，醉一场青春的流年。慢步在三月的春光里，走走停停，看花开嫣然，看春雨绵绵，感受春风拂面，春天，就是青春的流年",
            "春雨，淅淅沥沥，纷纷扬扬，打在青春的雨季，打在我们心里，打在我们的生活里，打在我们的生命中，打在我们的灵魂深处",
            "初恋，是一种颜色鲜艳的花朵；初恋，是一种幽幽的馨香；初恋，是一种岁月的沉淀。"};
    private RequestOptions requestOptions;

    /**
     * Reply records indexed by adapter position; a null list gives zero rows.
     */
    private final List<CommentListBean.DataBeanX.DataBean.RevertListBean> revertList;

    public MoreCommentAdapter2(RecyclerView recyclerView, List<CommentListBean.DataBeanX.DataBean.RevertListBean> revertList) {
        super(recyclerView);

        this.revertList = revertList;
    }

    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_more_answer_comment, parent, false));
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The name falls back to a fixed label, with no id appended, when the commenter name
            // is null or empty.
            if (revertList.get(position).getCommentUserName() != null && !"".equals(revertList.get(position).getCommentUserName())) {
                itemViewHolder.nameText.setText(revertList.get(position).getCommentUserName() + "");
            } else {
                itemViewHolder.nameText.setText("无名小卒");
            }

            // When a reply target is named, the text reads commenter, a grey reply word, the
            // target plus a colon in light blue, then the grey comment; e.g. commenter A, target B
            // and text hi render as A, the reply word, "B:" and hi in those colors.
            if (revertList.get(position).getRecertUserName() != null && !revertList.get(position).getRecertUserName().isEmpty()) {
                String content2 = revertList.get(position).getCommentUserName() + "<font color='#666666'> 回复 </font>" + "<font color='#87CEEB'>" + revertList.get(position).getRecertUserName() + ":" + "</font>" + "<font color='#666666'>" + revertList.get(position).getCommentText() + "</font>";
                // Html.fromHtml turns the font tags into color spans, so the markup itself is not
                // displayed.
                itemViewHolder.contentText.setText(Html.fromHtml(content2));

            } else {
                // Without a reply target, only the comment text is shown, in grey.
                String content2 = "<font color='#666666'>" + revertList.get(position).getCommentText() + "</font>";
                itemViewHolder.contentText.setText(Html.fromHtml(content2));
            }

            try {
                // A parse failure is logged, and the time view is cleared.
                itemViewHolder.timeText.setText(RelativeTimeFormatter.formatRelative(Long.parseLong(DateUtils.toMillis(revertList.get(position).getCreateTime()))));
            } catch (ParseException e) {
                LogUtil.logException(e);
                itemViewHolder.timeText.setText("");
            }


            // Codes 0 and 1 both show the male icon and 2 the female icon; any other code sets no
            // icon.
            if (revertList.get(position).getUserSex()==0) {
                itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
            } else if (revertList.get(position).getUserSex()==1) {
                itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_male);
            } else if (revertList.get(position).getUserSex()==2) {
                itemViewHolder.sexImage.setImageResource(R.drawable.icon_sex_female);
            }

            // Rebuilt on each bind; the same drawable is used as the loading placeholder and as
            // the failure image for the avatar.
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_img_none)
                    .error(R.drawable.icon_img_none);
            Glide.with(getContext())
                    .load(revertList.get(position).getUserImg())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).headImage);

            // The member badge is loaded without these options, so it has no placeholder or error
            // drawable.
            Glide.with(getContext())
                    .load(revertList.get(position).getMemberImage())
                    .into(((ItemViewHolder) holder).vipLogo);

        }

        // The base class step runs after all of this row's views are filled.
        super.bindItemClick(holder, position);
    }

    @Override
    public int getItemCount() {
        return revertList != null ? revertList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders all come from createItemViewHolder, so the cast to ClickableViewHolder holds
        // here.
        bindItemClick((ClickableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Holds one reply row's six views, including vipLogo for the member badge, found once when the
     * row is inflated.
     */
    public class ItemViewHolder extends ClickableViewHolder {
        ImageView headImage;
        ImageView vipLogo;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        ImageView sexImage;

        public ItemViewHolder(View itemView) {
            super(itemView);

            headImage = findView(R.id.img_head);
            vipLogo = findView(R.id.img_vip_logo);
            nameText = findView(R.id.tv_name);
            timeText = findView(R.id.tv_time);
            contentText = findView(R.id.tv_content);
            sexImage = findView(R.id.img_sex);
        }
    }


    /**
     * Kept by setMyOnItemClickListener; the interface declares no methods, so this adapter makes
     * no calls on it.
     */
    private OnItemClickListener itemClickListener8;

    public void setMyOnItemClickListener(OnItemClickListener itemClickListener8) {
        this.itemClickListener8 = itemClickListener8;

    }

    public interface OnItemClickListener {
    }

}
